/*
 * Holds the messenger's label and message text as one lazily built shared instance, in unaccented
 * Vietnamese. The fields are public and not final, so a caller can change any label on the shared
 * object, and every later reader sees the change. staticSuperCleaningRoutine drops the instance,
 * so the next getInstance builds a new object with the default text.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * The messenger's user-facing text, one field per label.
 */
public final class Strings {

	/**
	 * Null until the first getInstance, and again after staticSuperCleaningRoutine.
	 */
	private static Strings instance;

	// About page
	public String aboutVersionTitle = "Phien ban";
	public String aboutVersionPrefix = "Tro chuyen";
	public String aboutVersionSuffix = "cho dien thoai";
	public String aboutFirstTitle = "Gioi thieu";
	public String aboutFirstTopLine = "Tro chuyen voi ban be";
	public String aboutFirstBottomLine = "moi luc, moi noi";
	public String aboutSecondTitle = "Tinh nang";
	public String aboutSecondTopLine = "Danh ba, tro chuyen, goi";
	public String aboutSecondBottomLine = "Tin tuc, cua hang, SMS";
	public String aboutThirdTitle = "Huong dan";
	public String aboutThirdTopLine = "Phim trai/phai: doi tab";
	public String aboutThirdMiddleLine = "Phim so: chon tab";
	public String aboutThirdBottomLine = "Phim mem trai: tuy chon";
	public String aboutLastTitle = "Lien he";
	public String aboutLastLine = "Trang chu cua ung dung";
	public String aboutHomeLabel = "Trang chu";

	// Buttons
	public String okLabel = "OK";
	public String cancelLabel = "Huy";
	public String yesLabel = "Co";
	public String noLabel = "Khong";
	/**
	 * These copy the references held by okLabel, cancelLabel and noLabel when the object is built.
	 * Instance initializers run in textual order, so those fields are already set here; in reverse
	 * order these would be null. Assigning okLabel later leaves labelOk unchanged.
	 */
	public String labelOk = okLabel;
	public String labelCancel = cancelLabel;
	public String labelNo = noLabel;
	/**
	 * Holds the same text as agreeLabel but is a separate field, so changing one leaves the other
	 * as it was.
	 */
	public String labelConfirm = "Dong y";
	public String labelAdd = "Them";
	public String acceptLabel = "Chap nhan";
	public String declineLabel = "Tu choi";
	public String agreeLabel = "Dong y";
	public String backLabel = "Quay lai";
	public String buyLabel = "Mua";
	public String goLabel = "Di";
	public String homeLabel = "Trang chu";
	public String openLabel = "Mo";
	public String reconnectLabel = "Ket noi lai";
	public String secondaryLabel = "Thoat";
	public String settingsLabel = "Cai dat";
	public String serverLabel = "May chu";

	// Titles
	public String agreeTitle = "Dieu khoan su dung";
	public String linkDialogTitle = "Nhap dia chi";
	public String listTitle = "Danh sach";
	public String loginTitle = "Dang nhap";
	public String nameDialogTitle = "Trang thai";
	public String rssDialogTitle = "Chia se tin";
	public String selectAccountTitle = "Chon tai khoan";
	public String titleAddBuddy = "Them ban";
	public String titleConfirmClear = "Xoa man hinh?";
	public String titleDeleteChat = "Xoa tro chuyen?";
	public String titleInvite = "Moi ban";
	public String titleSetGroup = "Dat nhom";
	public String titleVideo = "Xem";

	// Menu labels
	public String changeThemeLabel = "Doi mau";
	public String itemLabelDefault = "Xem muc";
	public String itemLabelState2 = "Tai muc";
	public String itemLabelState3 = "Mo muc";
	public String openFeedLabel = "Mo tin";
	public String openLinkLabel = "Mo lien ket";

	// Questions and messages
	public String buyPromptText = "Mua";
	/**
	 * Holds only a question mark, not a whole sentence.
	 */
	public String buyQuestionText = "?";
	public String priceLabel = "Gia";
	public String confirmPrefix = "Ket noi voi";
	/**
	 * Holds only a question mark, like buyQuestionText.
	 */
	public String confirmSuffix = "?";
	public String confirmText = "Chap nhan loi moi?";
	public String enterTextPrompt = "Nhap noi dung";
	public String infoMessage = "Cam on ban da ung ho";
	public String itemRequiredMessage = "Hay chon mot muc";
	public String itemUnavailable = "Dang mo...";
	public String loadingText = "Dang tai...";
	public String msgCallInProgress = "Dang goi";
	public String msgDuplicate = "Ten da co";
	public String msgEmptyName = "Chua nhap ten";
	public String msgFinished = "Da xong";
	public String msgSent = "Da gui";
	public String noAccountsMessage = "Chua co tai khoan";
	public String notEnoughBalanceText = "Khong du tien";
	public String nothingSelectedText = "Chua chon ai";
	public String openSelectedPrompt = "Mo cac muc da chon?";
	public String openUrlFailedText = "Khong mo duoc dia chi";
	/**
	 * Same text as msgSent, but kept in a separate field.
	 */
	public String sentText = "Da gui";
	public String smsSendFailed = "Gui tin nhan that bai";
	public String statusConnecting = "Dang ket noi...";
	public String unitsLabel = "dang vang mat";

	// Login and registration
	public String resetLabel = "Dat lai";
	public String logLabel = "Nhat ky";
	public String loginLabel = "Dang nhap";
	public String otherAccountLabel = "Tai khoan khac";
	public String registerLabel = "Dang ky";
	public String registerTitle = "Dang ky tai khoan";
	public String logoutLabel = "Dang xuat";
	public String closeSessionLabel = "Dong phien";
	public String userNameLabel = "Ten dang nhap";
	public String passwordLabel = "Mat khau";
	public String notLoggedInText = "Chua dang nhap";
	public String loggedInText = "Da dang nhap:";
	public String welcomeText = "Xin chao";
	public String loggedOutText = "Da dang xuat";

	// Buddy list, chat, calls, feeds, store and files
	public String menuLabel = "Menu";
	public String buddyTitle = "Ban be";
	public String chatLabel = "Tro chuyen";
	public String feedTitle = "Tin tuc";
	public String storeTitle = "Cua hang";
	public String photoLabel = "Anh";
	public String infoLabel = "Thong tin";
	public String reloadLabel = "Tai lai";
	public String refreshLabel = "Lam moi";
	public String editLabel = "Sua";
	public String deleteLabel = "Xoa";
	public String removeLabel = "Xoa ban";
	public String closeLabel = "Dong";
	public String selectLabel = "Chon";
	public String openSelectedLabel = "Mo muc da chon";
	public String sendLabel = "Gui";
	public String buzzLabel = "Hoi tham";
	public String meLabel = "Gui ME";
	public String xtLabel = "Kich hoat XT";
	public String gameLabel = "Choi game";
	public String donateLabel = "Ung ho";
	public String callLabel = "Goi";
	public String hangUpLabel = "Ngat";
	public String callRinging = "Dang do chuong...";
	public String callConnected = "Da ket noi";
	public String callEnded = "Da ket thuc";
	public String buddyFieldLabel = "Ban";
	public String groupFieldLabel = "Nhom";
	public String timeFieldLabel = "Thoi gian";
	public String inviteText = "moi ban vao phong";
	public String shareFeedLabel = "Chia se tin";
	public String keepLinkLabel = "Giu lien ket";
	public String stopLabel = "Dung";
	public String prevLabel = "Truoc";
	public String nextLabel = "Sau";
	public String openLinkExitText = "Mo trinh duyet va thoat";
	public String fileErrorText = "Khong doc duoc tep";
	public String fileTooLargeText = "Tep qua lon";

	static {
		CalraRel.classLoaded("Strings");
	}

	/**
	 * Private, so getInstance is the only place an instance is made; each construction runs every
	 * field initializer above.
	 */
	private Strings() {
	}

	/**
	 * Builds the instance on the first call and returns the same object until it is cleared.
	 */
	public static Strings getInstance() {
		if (instance == null) {
			instance = new Strings();
		}
		return instance;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Strings");
	}

	/**
	 * Fields changed on the old object are not carried over to the next one. Code that still holds
	 * the old reference keeps reading the old object.
	 */
	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
}
