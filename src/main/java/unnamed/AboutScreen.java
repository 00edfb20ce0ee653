/*
 * Builds a scrolling about page: a version line and four titled blocks of text lines are stacked
 * top to bottom, then two menu entries are added. layoutItem sets each block's first position, and
 * onScrollChanged reapplies the same rule whenever the scroll offset changes, so both must keep
 * the same 5-pixel gap and top position. Soft keys go to handleSoftKey and all other keys to the
 * inherited handling.
 */
package unnamed;

import calrarel.CalraRel;

public final class AboutScreen extends ScrollScreen {

   private OptionItem versionLabel;
   private OptionItem firstOptionItem;
   private OptionItem lastOptionItem;
   private OptionItem secondOptionItem;
   private OptionItem thirdOptionItem;
   private MenuEntry toggleEntry;
   private MenuEntry homeEntry;


   static {
      CalraRel.classLoaded("x");
   }

   public AboutScreen() {
      // The version label's text is the prefix, the version number and the suffix, joined by
      // single spaces; it is the only item this constructor makes selectable.
      this.versionLabel = new OptionItem(Strings.getInstance().aboutVersionTitle, (String)null, screenHeight);
      this.versionLabel.setText(new StringBuffer(String.valueOf(Strings.getInstance().aboutVersionPrefix)).append(" ").append("3.13").append(" ").append(Strings.getInstance().aboutVersionSuffix).toString());
      this.layoutItem(this.versionLabel);
      this.versionLabel.setSelectable(true);
      this.firstOptionItem = new OptionItem(Strings.getInstance().aboutFirstTitle, (String)null, screenHeight);
      String[] firstLines = new String[]{Strings.getInstance().aboutFirstTopLine, Strings.getInstance().aboutFirstBottomLine};
      this.firstOptionItem.setOptions(firstLines);
      this.layoutItem(this.firstOptionItem);
      this.secondOptionItem = new OptionItem(Strings.getInstance().aboutSecondTitle, (String)null, screenHeight);
      String[] secondLines = new String[]{Strings.getInstance().aboutSecondTopLine, Strings.getInstance().aboutSecondBottomLine};
      this.secondOptionItem.setOptions(secondLines);
      this.layoutItem(this.secondOptionItem);
      this.thirdOptionItem = new OptionItem(Strings.getInstance().aboutThirdTitle, (String)null, screenHeight);
      String[] thirdLines = new String[]{Strings.getInstance().aboutThirdTopLine, Strings.getInstance().aboutThirdMiddleLine, Strings.getInstance().aboutThirdBottomLine};
      this.thirdOptionItem.setOptions(thirdLines);
      this.layoutItem(this.thirdOptionItem);
      this.lastOptionItem = new OptionItem(Strings.getInstance().aboutLastTitle, (String)null, screenHeight);
      String[] lastLines = new String[]{Strings.getInstance().aboutLastLine};
      this.lastOptionItem.setOptions(lastLines);
      this.layoutItem(this.lastOptionItem);
      // The two menu entries go through addItem directly, so layoutItem does not set their y.
      this.homeEntry = new MenuEntry(Strings.getInstance().aboutHomeLabel, new HomeCommand(this));
      this.addItem(this.homeEntry);
      this.toggleEntry = new MenuEntry(Strings.getInstance().secondaryLabel, new SoundToggleCommand(this));
      this.addItem(this.toggleEntry);
   }

   /**
    * Places an item 5 pixels below the bottom of the last item already added, or at top margin + 5
    * + header height + scroll offset when none exist; a last item at y 30 with height 40 puts the
    * next one at 75. Items must therefore be laid out in display order.
    */
   private void layoutItem(ListItem item) {
      if(this.items != null && this.items.length != 0) {
         item.y = this.items[this.items.length - 1].y + this.items[this.items.length - 1].height + 5;
      } else {
         item.y = this.topMargin + 5 + this.headerHeight + this.scrollOffset;
      }

      this.addItem(item);
   }

   /**
    * Re-stacks every item from the current scroll offset using the layoutItem rule, so the whole
    * column shifts with the offset and keeps its 5-pixel gaps, then refreshes the scrollbar.
    */
   protected final void onScrollChanged() {
      if(this.items != null && this.items.length > 0) {
         this.items[0].y = this.topMargin + 5 + this.headerHeight + this.scrollOffset;
         if(this.items.length > 1) {
            for(int i = 1; i < this.items.length; ++i) {
               this.items[i].y = this.items[i - 1].y + this.items[i - 1].height + 5;
            }
         }
      }

      this.updateScrollbar();
   }

   public final String getName() {
      return "aboutScreen";
   }

   /**
    * Key codes -1 and -2 go to handleSoftKey; every other code falls through to the inherited
    * handler.
    */
   public final void handleKey(int key) {
      if(key != -1 && key != -2) {
         super.handleKey(key);
      } else {
         this.handleSoftKey(key);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("x");
   }

   public static void staticSuperCleaningRoutine() {
   }

}
