/*
 * Screen showing one of three player lists, chosen by mode: 0 and 1 are the two rankings and 2 is
 * the friend list with online icons, each drawn as 40-pixel rows under a header bar. setFriends
 * must run before the first paint or input, because it supplies the Vector and resets selection
 * and scrolling. handleInput moves the selection with wrap-around and sets a scroll target; update
 * eases scrollOffset toward that target, and paint draws the rows shifted by it.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class FriendList extends BaseCanvas
{

      Vector friends;
      public int mode;
      /**
       * Reset to 0 when switching rankings, just before updateButton's command runs.
       */
      public int cursor;
      int selected;
      /**
       * Pixel offsets of the list: scrollOffset is what gets drawn, scrollTarget is where it eases
       * toward, and scrollMax caps the target.
       */
      private int scrollTarget;
      private int scrollOffset;
      private int scrollSpeed;
      private int scrollMax;
      MenuItem addFriendButton;
      MenuItem updateButton;
      MenuItem viewButton;
      MenuItem deleteButton;
      private String tabTitles[];

      /**
       * Goes back to the lobby when the lobby was the previous screen, and to the main menu
       * otherwise.
       */
      static void openActiveMenu(FriendList f)
      {
            if(BaseCanvas.previous == GameCanvas.lobby)
            {
                  GameCanvas.lobby.onShow();
            } else
            {
                  GameCanvas.mainMenu.onShow();
            }
      }

      static
      {
            CalraRel.classLoaded("xl");
      }

      public FriendList() 
      {
            mode = 0;
            tabTitles = (new String[] {
        "TOP ĐẠI GIA", "TOP CAO THỦ", "DANH SÁCH BẠN BÈ"
    });
            addFriendButton = new MenuItem("Thêm bạn", new AddFriendCommand(this));
            updateButton = new MenuItem("Cập nhật", new ListFirstCommand(this));
            viewButton = new MenuItem("Xem thêm", new ListNextCommand(this));
            deleteButton = new MenuItem("Xóa bạn", new DeleteFriendCommand(this));
      }


      public final void paint(Graphics g)
      {
            g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            BaseCanvas.drawBackground(g);
            MapBackdrop.paint(g);
            // Tiles LobbyRoom.menuBackground in steps of 32, 62 pixels above the bottom; x runs up
            // to and including screenWidth.
            for(int x = 0; x <= GameCanvas.screenWidth; x += 32)
            {
                  g.drawImage(LobbyRoom.menuBackground, x, GameCanvas.screenHeight - 62, 0);
            }

            Fonts.titleFont.drawString(g, tabTitles[mode], 10, 3, 0);
            g.setColor(0x157aba);
            g.fillRect(0, 25, GameCanvas.screenWidth, itemHeight);
            Fonts.normalFont.drawString(g, "Tên", 10, 28, 0);
            if(mode == 2)
            {
                  Fonts.normalFont.drawString(g, "Online", GameCanvas.screenWidth - 25, 28, 2);
            }
            if(friends.size() == 0 && mode == 2)
            {
                  Fonts.smallFont.drawString(g, "Bạn chưa có bạn", GameCanvas.centerX, 50, 2);
                  Fonts.smallFont.drawString(g, "Xin chọn Menu/Thêm Bạn", GameCanvas.centerX, 75, 2);
                  Fonts.smallFont.drawString(g, "hoặc thêm từ phòng chờ.", GameCanvas.centerX, 90, 2);
            }
            int i = 0;
            // Moves the origin below the header and clips so the list ends 20 pixels above the
            // bottom; after the shift by -scrollOffset, row j sits at y = 40 * j - scrollOffset.
            g.translate(0, itemHeight + 25);
            g.setClip(0, 1, GameCanvas.screenWidth, GameCanvas.screenHeight - 25 - 21 - itemHeight);
            g.translate(0, -scrollOffset);
            PlayerInfo p;
            for(int j = 0; j < friends.size(); j++)
            {
                  if(j == selected)
                  {
                        g.setColor(0xffd200);
                        g.fillRect(0, i, GameCanvas.screenWidth, 40);
                  }
                  p = (PlayerInfo)friends.elementAt(j);
                  // The row label is the name followed by p.experience.posX and
                  // p.experience.frame, for example "name (12+40%)".
                  String level = (new StringBuffer(String.valueOf(p.name))).append(" (").append(p.experience.posX).append("+").append(p.experience.frame).append("%)").toString();
                  Fonts.smallFont.drawString(g, level, 25, i + 14, 0);
                  BattleUnit.drawFrame(j % 3, 0, 10, i + 33, 2, g);
                  // Takes the 12-pixel icon at column 0 and row p.rank of teamIconSheet.
                  g.drawRegion(LobbyRoom.teamIconSheet, 0, 12 * p.rank, 12, 12, 0, 10, i + 8, Graphics.HCENTER | Graphics.VCENTER);
                  if(mode == 2)
                  {
                        g.drawImage(LobbyRoom.iconImages[p.ready ? 0 : 1], GameCanvas.screenWidth - 20, i + 20, Graphics.HCENTER | Graphics.VCENTER);
                  }
                  i += 40;
            }

            super.paint(g);
      }

      public final void handleInput()
      {
            super.handleInput();
            boolean changed = false;
            // keys[1] steps forward and keys[0] steps back, each wrapping at the ends; the key
            // flag is cleared so that one press moves one row.
            if(BaseCanvas.keys[1])
            {
                  BaseCanvas.keys[1] = false;
                  selected++;
                  if(selected == friends.size())
                  {
                        selected = 0;
                  }
                  changed = true;
            } else
            if(BaseCanvas.keys[0])
            {
                  BaseCanvas.keys[0] = false;
                  selected--;
                  if(selected < 0)
                  {
                        selected = friends.size() - 1;
                  }
                  changed = true;
            }
            // Left and right turn a ranking to the other one (modes 0 and 1), from its first page.
            if(mode != 2 && (BaseCanvas.keys[2] || BaseCanvas.keys[3]))
            {
                  BaseCanvas.keys[2] = false;
                  BaseCanvas.keys[3] = false;
                  mode = 1 - mode;
                  cursor = 0;
                  // Runs updateButton's command directly, as if that item had been chosen.
                  updateButton.action.execute();
            }
            if(changed)
            {
                  // Keeps the selected row near the middle: with centerY 160, itemHeight 20 and
                  // selected 5, the target is 200 - 120 = 80, which is then clamped to the range 0
                  // to scrollMax.
                  scrollTarget = selected * 40 - (GameCanvas.centerY - 2 * itemHeight);
                  if(scrollTarget < 0)
                  {
                        scrollTarget = 0;
                  }
                  if(scrollTarget > scrollMax)
                  {
                        scrollTarget = scrollMax;
                  }
                  // At either end, which is also where wrapping lands, the offset jumps there
                  // instead of easing across the whole list.
                  if(selected == friends.size() - 1 || selected == 0)
                  {
                        scrollOffset = scrollTarget;
                  }
            }
      }

      public final void update()
      {
            MapBackdrop.moveClouds();
            if(scrollOffset != scrollTarget)
            {
                  // Covers a quarter of the remaining distance per update: moving from 0 toward
                  // 100 gives 25, then 43, then 57.
                  scrollSpeed = scrollTarget - scrollOffset >> 2;
                  scrollOffset += scrollSpeed;
            }
      }

      public final void setFriends(int nMode, Vector nFriends)
      {
            mode = nMode;
            friends = nFriends;
            // Content height minus the visible area: 10 rows with screenHeight 320 and itemHeight
            // 20 give 400 - 260 = 140.
            scrollMax = friends.size() * 40 - (GameCanvas.screenHeight - itemHeight * 3);
            if(scrollMax < 0)
            {
                  scrollMax = 0;
            }
            selected = 0;
            scrollTarget = 0;
            scrollOffset = 0;
            // The soft keys are rebuilt on every call, each command bound to this screen.
            centerItem = new MenuItem("Nhắn tin", new ComposeMessageAction(this));
            leftItem = new MenuItem("Menu", new ShowStatusCommand(this));
            rightItem = new MenuItem("Đóng", new ConfirmCommand2(this));
      }

      public static void staticClinitSuperClone()
      {
            CalraRel.classLoaded("xl");
      }

      public static void staticSuperCleaningRoutine()
      {
      }
}
