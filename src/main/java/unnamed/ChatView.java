package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The photo to share: fire opens a folder of the phone or sends the chosen file as the photo;
 * the menu sets who may see it (a buddy, a group) and for how many minutes, sends that, or takes
 * the photo back.
 */
public final class ChatView extends Container implements Command2 {

	private ItemList files = new ItemList();

	private byte[] photo;

	private Panel buddyField;

	private Panel groupField;

	private Panel timeField;

	static {
		CalraRel.classLoaded("ChatView");
	}

	public ChatView() {
		// The screen always takes the full game screen.
		super(0, 0, Game.screenWidth, Game.screenHeight);
		// Not a tab: no tab bar above it.
		topMargin = 0;
		title = Strings.getInstance().photoLabel;
		// The three fields are not components of the screen; they are reached from its menu.
		buddyField = new Panel(Strings.getInstance().buddyFieldLabel, 1);
		groupField = new Panel(Strings.getInstance().groupFieldLabel, 1);
		timeField = new Panel(Strings.getInstance().timeFieldLabel, 1);
		addComponent(files);
		addItem(new MenuEntry(Strings.getInstance().menuLabel, this));
	}

	static Panel getBuddyField(ChatView view) {
		return view.buddyField;
	}

	static Panel getGroupField(ChatView view) {
		return view.groupField;
	}

	static Panel getTimeField(ChatView view) {
		return view.timeField;
	}

	static ItemList getSelection(ChatView view) {
		return view.files;
	}

	/**
	 * Sets the photo and returns it, so passing null takes the photo back.
	 */
	static byte[] resetTarget(ChatView view, byte[] data) {
		return view.photo = data;
	}

	/** A photo is sent and a buddy or a group may see it. */
	static boolean isReady(ChatView view) {
		// The time field is not checked.
		return view.photo != null
				&& (view.buddyField.getText().length() > 0 || view.groupField.getText().length() > 0);
	}

	/** Opens the screen on the phone's roots, or its menu when it is open. */
	public void run() {
		// The first run opens the roots and shows the screen; only later runs build the menu.
		if (Game.currentScreen() != this) {
			open(null, null);
			Game.showScreen(this, true);
			return;
		}
		// Rebuilt on every run, so the entries always carry the current fields.
		menu.removeAll();
		menu.add(new MenuEntry(Strings.getInstance().buddyFieldLabel, buddyField));
		menu.add(new MenuEntry(Strings.getInstance().groupFieldLabel, groupField));
		menu.add(new MenuEntry(Strings.getInstance().timeFieldLabel, timeField));
		menu.add(new MenuEntry(Strings.getInstance().sendLabel, new SendCallAction(this)));
		menu.add(new MenuEntry(Strings.getInstance().deleteLabel, new ConfirmMenu(this)));
		menu.add(new MenuEntry(Strings.getInstance().homeLabel, new ShowHomeAction(this)));
		menu.show(areaWidth / 2, menuY());
	}

	private void open(String path, String name) {
		try {
			FileEntry folder = FileBrowser.getInstance().openDirectory(path, name);
			// Clearing before the loop drops the old folder's entries; a folder with no children
			// leaves the list empty.
			files.items = null;
			for (int i = 0; folder.children != null && i < folder.children.length; i++) {
				Node node = new Node(folder.children[i].path, folder.children[i].name, 0);
				node.folder = folder.children[i].directory;
				files.add(node);
			}
			files.refresh();
			// The title changes only if the whole folder was read; when opening throws, list and
			// title stay as before.
			title = folder.name;
		} catch (Throwable t) {
			Game.showMessage(Strings.getInstance().fileErrorText);
		}
	}

	/** Fire: a folder opens, a file is sent as the photo. */
	protected void updateItems() {
		Node node = files.getSelectedNode();
		// While the menu shows, fire goes to the menu.
		if (menuVisible || node == null) {
			super.updateItems();
		} else if (node.folder) {
			open(node.getServerId(), node.getText());
		} else {
			try {
				byte[] data = FileBrowser.readFileBytes(new FileEntry(node.getServerId(), node.getText(), false));
				// Without data nothing is sent and the marked file stays the same.
				if (data == null)
					return;
				// Photo and marked file change before sending, so they stay set even if sending
				// throws.
				photo = data;
				files.target = node;
				Network.getInstance().sendRaw(data, (short) 0);
				Game.showMessage(Strings.getInstance().sentText);
			} catch (FileTooLargeException e) {
				Game.showMessage(Strings.getInstance().fileTooLargeText);
			} catch (Throwable t) {
				Game.showMessage(Strings.getInstance().fileErrorText);
			}
		}
	}

	protected void paintOverlay(Graphics g) {
		// A file name shows above the footer only after a file was sent.
		if (files.target != null) {
			Layout.painter.setColor(Game.colors[0]);
			Layout.painter.drawString(g, "> " + files.target.getText(), left + 4,
					height - footerHeight - Layout.painter.getHeight() - 2, Graphics.LEFT);
			Layout.painter.reset();
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ChatView");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
