/*
 * Base screen that scrolls its items vertically. Offsets are zero at the top and negative further
 * down. scrollTarget is where the view should end up, and each updateScroll tick moves
 * scrollOffset toward it. The static minScrollOffset is the lowest allowed value and is shared by
 * all instances. Key steps and adjustItemOffsets move the target, and clampScrollTarget keeps it
 * within [minScrollOffset, 0]. calculateMinOffset reads item positions, so it only gives a useful
 * limit after layout.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class ScrollScreen extends BaseScreen {

	protected int pageIndex;

	protected int scrollOffset = 0;

	protected int padding = Layout.instance.getSpacing();

	/**
	 * Vertical pixel position of the scroll thumb, derived from scrollOffset in updateScrollbar.
	 */
	private int scrollbarY = 0;

	protected int scrollTarget = 0;

	protected final void calculateMinOffset() {
		// Without items the limit is 0, which disables scrolling.
		if (items == null || items.length == 0) {
			ScrollScreen.minScrollOffset = 0;
		} else {
			ListItem last = items[items.length - 1];
			// For example, with height 220, items spanning 500 pixels, spacing 4 and a footer of
			// 20, the limit is 220 - (500 + 8 + 20) = -308.
			ScrollScreen.minScrollOffset = height - (last.y + last.height - items[0].y + Layout.instance
				.getSpacing() * 2 + BaseScreen.footerHeight);
		}
		LogForm.log("Calculate min OFFSET_Y of " + getName() + " is: " + ScrollScreen.minScrollOffset);
	}

	public final void updateScrollbar() {
		// A limit of 0 would divide by zero below, so the thumb is pinned at the top instead.
		if (ScrollScreen.minScrollOffset == 0) {
			scrollbarY = 0;
		} else {
			// Scales the offset onto height minus 8. For example, -154 of -308 at height 220 gives
			// -154 * 212 / -308 = 106.
			scrollbarY = scrollOffset * (height - 8) / ScrollScreen.minScrollOffset;
		}
	}

	protected final void clampScrollTarget() {
		// For example, a target of 5 becomes 0, and -400 with a limit of -308 becomes -308.
		if (scrollTarget > 0) {
			scrollTarget = 0;
		} else if (scrollTarget < ScrollScreen.minScrollOffset) {
			scrollTarget = ScrollScreen.minScrollOffset;
		}
		// Content shorter than the screen gives a positive minimum; the top still wins.
		if (scrollTarget > 0) {
			scrollTarget = 0;
		}
	}

	protected void paintScrollbar(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, width, height);
		Game.drawBackground(g);
		g.setColor(Game.colors[this.colorIndex]);
		g.fillRect(width - 4, scrollbarY + 2, 6, 6);
	}

	protected void updateScroll() {
		super.updateScroll();

		if (scrollOffset != scrollTarget) {

			if (Game.smoothScroll) {
				// Each tick halves the gap using Java integer division. Going from 0 to -100
				// passes -50, -75, -87, -93, -96, -98 and -99. A gap of ±1 would halve to 0 and
				// never close, so it snaps instead.
				if (((scrollTarget - scrollOffset != -1) && (scrollTarget - scrollOffset != 1))) {
					scrollOffset += ((scrollTarget - scrollOffset) / 2);
				} else {
					scrollOffset = scrollTarget;
				}
			} else {
				scrollOffset = scrollTarget;
			}

			// The hook and the repaint run only on ticks where the offset actually moves.
			onScrollChanged();

			refreshView();

		}
	}

	protected void onScrollChanged() {
		// overridden by subclasses
	}

	// moves the scroll target so that visible items stay inside the viewport
	protected final void adjustItemOffsets() {

		// When not dragging, an item whose bottom passes height minus twice the spacing pulls the
		// target up so the item ends that far above the bottom edge. An item taller than the
		// usable area is aligned by its top instead. When dragging, an item whose top is above
		// padding plus twice the spacing pushes the target down. Every adjustment is clamped and
		// then reported.
		for (int i = 0; i < getItems().length; ++i) {
			if (!items[i].isVisible()) {
				continue;
			}

			if (!this.dragging) {
				if ((items[i].y + items[i].height) >= height - (Layout.instance.getSpacing() << 1)) {
					if (items[i].height < height - padding - BaseScreen.footerHeight
							- Layout.instance.getSpacing()) {
						scrollTarget -= (items[i].y + items[i].height - (height)) + (Layout.instance
							.getSpacing() << 1);
					} else {
						scrollTarget -= items[i].y - (topMargin + padding);
					}

					clampScrollTarget();

					onScrollChanged();
				}
			} else {
				if (items[i].y - padding < (Layout.instance.getSpacing() << 1)) {
					if (items[i].height < height - padding - BaseScreen.footerHeight
							- Layout.instance.getSpacing()) {
						scrollTarget += padding - items[i].y + (Layout.instance
							.getSpacing() << 1);
					} else {
						scrollTarget += height - 2 * (Layout.instance.getSpacing()) - (items[i].y + items[i].height);
					}

					clampScrollTarget();

					onScrollChanged();
				}

			}
		}
	}

	/**
	 * A key press also clears dragging, by routing the key code through onPointerReleased.
	 */
	public void onKeyPress(int keyCode) {
		super.onKeyPress(keyCode);
		onPointerReleased(keyCode);
	}

	protected final void handleKeyPress(int keyCode) {
		// Calls only the parent handler and leaves the dragging flag alone, unlike onKeyPress.
		super.onKeyPress(keyCode);
	}

	final protected void onKeyRelease(int keyCode) {
		super.onKeyRelease(keyCode);
		// After each key release, visible items are pulled back inside the viewport.
		adjustItemOffsets();
	}

	/**
	 * Set by a pointer press and cleared by a release or a key press. It decides which branch
	 * adjustItemOffsets takes.
	 */
	private boolean dragging = false;

	public void onPointerReleased(int keyCode) {
		this.dragging = false;
		super.onPointerReleased(keyCode);
	}

	final public void onPointerPressed() {
		this.dragging = true;
		super.onPointerPressed();
	}

	public String getName() {
		return "scroolScreen";
	}

	/**
	 * Static, so calculateMinOffset on one screen changes the limit for every ScrollScreen.
	 */
	protected static int minScrollOffset;

	protected int scrollSpeed = 10;

	protected void onKeyScroll(int step) {
		super.onKeyScroll(step);
		// The step is added as given. A negative step moves toward the end of the content, and the
		// clamp stops it at either end.
		scrollTarget += step;
		clampScrollTarget();
		onScrollChanged();
	}

	public static void staticSuperCleaningRoutine() {
		ScrollScreen.minScrollOffset = 0;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gu");
		// Restores the same starting limit as the static initializer.
		ScrollScreen.minScrollOffset = -220;
	}

	static {
		// class loading marker
		CalraRel.classLoaded("gu");
		// Holds until calculateMinOffset replaces it.
		ScrollScreen.minScrollOffset = -220;
	}
}
