/*
 * Manages a horizontal strip of tabs, each holding a child screen, id, title, icon indices and
 * order. selectedIndex marks the highlighted tab and previousSelection the one before it. Keys,
 * taps and digit hotkeys move the selection, and clampScroll sets targetScrollX. Each tick,
 * updateScroll moves scrollX toward that target, fires the delayed activation and updates the
 * selected screen. Selecting a tab shows its screen through Game.showScreen. Most methods need at
 * least one tab.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class TabbedScreen extends BaseScreen {

	/**
	 * Ticks that an arrow move or scrollBy waits before updateScroll sends -5, which activates the
	 * highlighted tab. It is 20 after class load or staticClinitSuperClone, and 0 after
	 * staticSuperCleaningRoutine.
	 */
	public static int scrollDelay;

	/** Danh sach tab */
	private StringList tabs = new StringList();

	/**
	 * restoreSelection returns to previousSelection. selectTab and syncSelection copy
	 * selectedIndex into it before they change it.
	 */
	private int previousSelection = 0, selectedIndex = 0;

	/**
	 * scrollX is the strip's drawn left offset in pixels and targetScrollX is where it is heading.
	 * scrollTimer counts ticks until automatic activation.
	 */
	private int scrollX, scrollTimer, targetScrollX;

	{
		scrollX = scrollTimer = 0;
	}

	/**
	 * Each tab slot is tabIconSize wide. centerOffset centres a small icon in a slot: sizes 32 and
	 * 24 give 4.
	 */
	private int tabWidth, centerOffset;

	/**
	 * Set when focusTimer runs out, so the next paint draws the selected tab's screen once before
	 * the bar.
	 */
	private boolean needsRedraw = false;

	/**
	 * focusTimer counts 5 ticks after a selection move. contentY is the icons' top, 5 pixels below
	 * the bar's top.
	 */
	private int focusTimer = 0;
	private int contentY;

	static {
		CalraRel.classLoaded("bs");
		scrollDelay = 20;
	}

	public TabbedScreen(int aLeft, int aTop, int aWidth, int aHeight) {

		// left is always 0 whatever aLeft is.
		this.left = 0;
		this.top = aTop;
		this.width = aWidth;
		this.height = aHeight;

		this.contentY = aTop + 5;

		this.tabWidth = Game.tabIconSize;
		this.centerOffset = (Game.tabIconSize - Game.smallIconSize) / 2;
	}

	public final void addTab(BaseScreen screen, String id, String title,
			int defaultKey, int shortcutKey, int order) {

		// A negative order, or an empty list, appends the tab. Otherwise the index counts leading
		// tabs with a smaller order. With orders 1, 3, 5, a new order of 4 goes in at index 2, and
		// an equal order goes before the existing tab.
		if (order < 0 || tabs.size() == 0) // Not sorted
			tabs.add(new Tab(this, screen, id, title,
					defaultKey, shortcutKey, order));
		else {
			// Sort it
			int index = 0;
			for (int i = 0; i < tabs.size(); i++) {
				if (order > ((Tab) tabs.get(i)).order) {
					index++;
				} else
					break;
			}

			tabs.insert(new Tab(this, screen, id, title,
					defaultKey, shortcutKey, order), index);
		}
		screen.setParent(this);

		// Recentres the strip: width 240 with three 32-pixel tabs gives (240 - 96) / 2 = 72. The
		// value goes negative when tabs overflow, until clampScroll adjusts it.
		this.targetScrollX = (width - tabs.size() * tabWidth) / 2;

	}

	public final void removeTab(String key) {
		// Searching from the end removes the last tab with the key. A selection at or after it
		// moves down one, so removing tab 0 while it is selected leaves -1, which refresh resets
		// to 0.
		for (int i = tabs.size() - 1; i >= 0; i--) {
			if (((Tab) tabs.get(i)).id.equals(key)) {
				tabs.remove(i);
				if (selectedIndex >= i)
					selectedIndex--;
				// Stops at the first match; the strip is recentred for the tabs left below.
				break;
			}
		}

		this.targetScrollX = (width - tabs.size() * tabWidth) / 2;

	}

	protected final void updateScroll() {
		// With smoothScroll the gap halves each tick until it is 1 or less, then snaps. From 0 to
		// 72: 36, 54, 63, 67, 69, 70, 71, 72.
		if (scrollX != targetScrollX) {
			if (Game.smoothScroll
					&& ((targetScrollX - scrollX < -1) || (targetScrollX
							- scrollX > 1))) {
				scrollX += (targetScrollX - scrollX) / 2;
			} else
				scrollX = targetScrollX;
			invalidate();
		}

		// Arrow moves only highlight a tab; its screen opens when this timer reaches zero.
		if (scrollTimer > 0) {
			scrollTimer--;
			if (scrollTimer == 0)
				handleKey(-5);
		}

		if (focusTimer > 0) {
			focusTimer--;
			if (focusTimer == 0) {
				needsRedraw = true;
				invalidate();
			}
		}

		// update the current active screen
		final Tab tab = (Tab) tabs
				.get(selectedIndex);
		final BaseScreen screen = tab.screen;

		screen.update();

	}

	/**
	 * Draws the strip on black, then the selected tab's title and a frame. Only the selected tab's
	 * icon gets the underline.
	 */
	protected final void paintScrollbar(Graphics g) {
		if (this.tabs.size() == 0)
			return;
		Tab tab = (Tab) tabs
				.get(selectedIndex);
		if (needsRedraw) {
			tab.screen.draw(g);
			needsRedraw = false;
		}

		g.setColor(0x000000);
		g.fillRect(left, top, width, height);

		for (int i = 0; i < tabs.size(); i++) {
			Tab tab2 = (Tab) tabs.get(i);

			if (i != selectedIndex) {
				// Icons sit side by side in one sheet. The clip keeps one cell, and the sheet
				// shifts left by index times icon size: index 2 at slot x 100 with size 24 draws
				// at 52, showing sheet pixels 48 to 72.
				g.setClip(scrollX + i * tabWidth + centerOffset, top, Game.smallIconSize,
						height);
				g.drawImage(Game.smallTabIcons, scrollX + i * tabWidth + centerOffset
						- tab2.smallIconIndex * Game.smallIconSize, contentY + centerOffset, 0);
			} else {
				// The selected tab uses the large sheet at full slot width, without centerOffset.
				final int scale = Game.tabIconSize;
				g.setClip(scrollX + i * tabWidth, top, scale, height);
				g.drawImage(Game.tabIcons, scrollX + i * tabWidth
						- tab2.iconIndex * scale, contentY, 0);

				// Six lines at the same y form an underline. Each next line is 2 pixels shorter at
				// each end and brighter, so the centre ends yellow.
				g.setColor(0x555500);
				g.drawLine(scrollX + i * tabWidth - 1 + 3, top + 3 + scale + 3,
						scrollX + i * tabWidth - 2 + scale + 2 - 3, top + 3
								+ scale + 3);

				g.setColor(0x777700);
				g.drawLine(scrollX + i * tabWidth - 1 + 5, top + 3 + scale + 3,
						scrollX + i * tabWidth - 2 + scale + 2 - 5, top + 3
								+ scale + 3);

				g.setColor(0x999900);
				g.drawLine(scrollX + i * tabWidth - 1 + 7, top + 3 + scale + 3,
						scrollX + i * tabWidth - 2 + scale + 2 - 7, top + 3
								+ scale + 3);

				g.setColor(0xbbbb00);
				g.drawLine(scrollX + i * tabWidth - 1 + 9, top + 3 + scale + 3,
						scrollX + i * tabWidth - 2 + scale + 2 - 9, top + 3
								+ scale + 3);

				g.setColor(0xdddd00);
				g.drawLine(scrollX + i * tabWidth - 1 + 11, top + 3 + scale + 3,
						scrollX + i * tabWidth - 2 + scale + 2 - 11, top + 3
								+ scale + 3);

				g.setColor(0xffff00);
				g.drawLine(scrollX + i * tabWidth - 1 + 13, top + 3 + scale + 3,
						scrollX + i * tabWidth - 2 + scale + 2 - 13, top + 3
								+ scale + 3);

			}
		}
		// The clip goes back to the full screen so the title and frame are not cut to the last
		// icon cell.
		g.setClip(0, 0, Game.screenWidth, Game.screenHeight);

		Layout.font.setColor(0xffffff);

		// A positive order prefixes the title, so order 3 and title "Chat" draw "3. Chat". The
		// text is centred and its top sits font height plus 5 pixels above the bar's bottom.
		if (tab.order > 0) {
			Layout.font.drawString(g, tab.order + ". "
					+ tab.title, left + width / 2, top + height - Layout.font.getHeight() - 5, Graphics.HCENTER);
		} else
			Layout.font.drawString(g, tab.title, left + width / 2, top + height - Layout.font.getHeight()
					- 5, Graphics.HCENTER);

		Game.drawFrame(g, 10, left - 10, top - 1, width + 20, height, Graphics.HCENTER);
	}

	/**
	 * A strip narrower than the bar is centred. Otherwise targetScrollX is moved only when the
	 * selected tab sits too near an edge.
	 */
	private void clampScroll() {
		if (tabs.size() * tabWidth < width) {
			this.targetScrollX = (width - tabs.size() * tabWidth) / 2;
			invalidate();
			return;
		}

		// keep the selected tab at least 30 pixels inside the bar
		if (targetScrollX + selectedIndex * tabWidth <= 30) {

			// The first tab's left edge never goes past 10 pixels: selection 0 gives 30, capped to
			// 10; selection 2 with 32-pixel tabs gives -34.
			targetScrollX = 30 - selectedIndex * tabWidth;

			if (targetScrollX >= 10) {
				targetScrollX = 10;
			}
		} else if (targetScrollX + selectedIndex * tabWidth + Game.tabIconSize >= width - 30) {

			// Aligns the selected tab's right edge to width - 30. For the last tab the following
			// check then always holds, so its edge moves to width - 10.
			targetScrollX = width - 30 - (selectedIndex * tabWidth + Game.tabIconSize);

			if (selectedIndex == tabs.size() - 1
					&& targetScrollX + selectedIndex * tabWidth + Game.tabIconSize <= width - 10)
				targetScrollX = width - 10 - (selectedIndex * tabWidth + Game.tabIconSize);
		}
	}

	public final void handleKey(int c) {
		int keyCode = c;
		// With swapped keys, -1 and -2 are handled as -3 and -4 before any comparison.
		if (Game.swapArrowKeys) {
			if (c == -1)
				keyCode = -3;
			else if (c == -2)
				keyCode = -4;
		}

		if (keyCode == -4) {
			// -4 moves forward with wrap-around: with 4 tabs, index 3 goes to 0. An empty list
			// would divide by zero.
			selectedIndex = (selectedIndex + 1) % tabs.size();
			scrollTimer = scrollDelay;
			focusTimer = 5;
		} else if (keyCode == -3) {
			// Adding size keeps the remainder non-negative: index 0 of 4 goes to 3.
			selectedIndex = (selectedIndex + tabs.size() - 1)
					% tabs.size();
			scrollTimer = scrollDelay;
			focusTimer = 5;
		} else if (c == -11 || c == -7) {
			Game.goBack();
		} else {
			// These checks use the raw code. Without swapping, -1 and -2 first open the selected
			// tab, then are passed on to the now-current screen with repeat state set.
			if (c == -5 || c == -6 || c == -1 || c == -2) {
				activateSelected();
				if (c == -1 || c == -2) {
					Game.keyRepeatCount = 1;
					Game.repeatedKey = c;
					Game.currentScreen().handleKey(c);

				}
			} else if (c >= '0' && c <= '9')
				handleDigit(c - '0');
		}
		// Every key, even an unused one, recalculates the scroll target and repaints.
		clampScroll();
		invalidate();
	}

	private void activateSelected() {
		// Goes through the id, and selectTab searches from the end, so with duplicate ids the last
		// match is shown and selected.
		selectTab(((Tab) tabs.get(selectedIndex)).id);
	}

	public final void handleKeyInput(int keyCode) {
		handleKey(keyCode);
	}

	protected final void paintOverlay(Graphics g) {
	}

	public final void onPointer(int x, int y) {
		// A tap outside the bar's rows opens the selected tab's screen and passes the tap to it.
		if (y < top || y > top + height) {
			activateSelected();

			Game.currentScreen().onPointer(x, y);
		} else {
			// Only taps within the icon rows count. A tap on the selected icon acts like -5, and
			// any other slot is picked as (x - scrollX) / tabWidth: scrollX 72, width 32 and x 140
			// give 2.
			if (y <= contentY + Game.tabIconSize) {
				if (x > scrollX + selectedIndex * tabWidth
						&& x < scrollX + selectedIndex * tabWidth
								+ Game.tabIconSize) {
					handleKey(-5);
				} else if (x >= scrollX && x < scrollX + tabs.size()
						* tabWidth) {
					selectedIndex =(x - scrollX) / tabWidth;

					clampScroll();
					focusTimer = 5;
				}
			}
			invalidate();
		}
	}

	protected final void scrollBy(int offset) {
		super.scrollBy(offset);

		// The strip only pans when it is wider than the bar.
		if (tabs.size() * tabWidth < width)
			return;
		targetScrollX += offset;

		// A positive offset keeps the first tab at most 10 pixels from the left. A negative one
		// keeps the strip's right end at least at width - 10.
		if (offset > 0) {
			if (targetScrollX >= 10) {
				targetScrollX = 10;
			}
		} else if (targetScrollX + tabs.size() * tabWidth <= width - 10) {
			targetScrollX = width - 10 - tabs.size() * tabWidth;
		}

		// Panning restarts the delay, so the highlighted tab opens once panning stops.
		scrollTimer = scrollDelay;
	}

	public final void onShow() {
		super.onShow();

		// Game is told the bar is showing, and the selection is brought back into view.
		Game.tabBarVisible = true;
		clampScroll();
	}

	public final void onHide() {
		super.onHide();

		Game.tabBarVisible = false;
	}

	/**
	 * Selects the first tab whose screen is the same object as Game's current screen; with no
	 * match nothing changes.
	 */
	public final void syncSelection() {
		if (this.tabs == null || this.tabs.size() == 0)
			return;
		for (int i = 0; i < this.tabs.size(); i++) {
			if (((Tab) tabs.get(i)).screen == Game
					.currentScreen()) {
				previousSelection = selectedIndex;
				selectedIndex = i;
				return;
			}
		}
	}

	public final void selectTab(String tabId) {

		// Searches from the end. An unknown id changes nothing; a match shows its screen, then
		// updates both indices.
		for (int i = tabs.size() - 1; i >= 0; i--) {
			Tab tab = (Tab) tabs
					.get(i);
			if (tab.id.equals(tabId)) {
				Game.showScreen(tab.screen, false);
				previousSelection = selectedIndex;
				selectedIndex = i;
				return;
			}
		}
	}

	public final void handleDigit(final int digit) {
		// A digit outside Game.tabHotkeys, or any failure while selecting, shows a message instead
		// of throwing.
		try {
			selectTab(Game.tabHotkeys[digit]);
		} catch (Throwable e) {
			Game.showMessage("Tab Hotkey ko hop le");
		}
	}

	public final void refresh() {
		// An out-of-range index, such as -1 after removeTab, resets both indices to 0 before the
		// tab is shown again.
		if (selectedIndex > tabs.size() - 1 || selectedIndex < 0) {
			previousSelection = 0;
			selectedIndex = 0;
		}

		selectTab(((Tab) tabs.get(selectedIndex)).id);
	}

	public final void dispose() {
		// From here on tabs is null, and syncSelection is the only method that checks for that.
		tabs.clear();
		tabs = null;

		previousSelection = selectedIndex = 0;
	}

	public final void onBack() {
		restoreSelection();
	}

	public final void restoreSelection() {
		// With selected 2 and previous 0, this shows tab 0 and leaves both indices at 0, so a
		// second back stays on tab 0.
		selectedIndex = previousSelection;
		refresh();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bs");
		scrollDelay = 20;
	}

	public static void staticSuperCleaningRoutine() {
		// Zeroing the delay means a move activates its tab on the next tick that sees the timer.
		scrollDelay = 0;
	}

}
