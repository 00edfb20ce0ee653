/*
 * Settings screen for sound, vibration, image quality and drawRGB. onShow loads the stored values
 * into fields, and paint shows them as tick bars and labels with a blinking marker on the selected
 * row. handleInput moves between four rows and changes the selected value. Each change is written
 * to SettingsStore and saved at once, and it also goes to the running game through volume,
 * BattleState.mode or HitEffect.drawRgb.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Settings screen for adjusting sound, vibration, and graphics.
 */
public final class OptionsScreen extends BaseCanvas {
    /**
     * Rows 0 to 3: sound, vibrate, image quality, drawRGB.
     */
    private int selected;
    private static Image[] tickImages;
    /**
     * Sound and vibration levels, each 0 to 10, shown as ten ticks.
     */
    private int[] values;
    private byte graphicsIndex = 0;
    private boolean drawRgb = HitEffect.drawRgb;
    /**
     * Indexed by graphicsIndex, so the stored graphic value must be 0 to 2.
     */
    private String[] graphicsLabels = {"Cao", "Vừa", "Thấp"};
    
    
    public OptionsScreen() {
        this.values = new int[2];
        this.leftItem = new MenuItem("OK", new CloseAction2(this));
    }
    
    
    public final void onShow() {
        // Sound is stored as 0 to 100 and shown in tenths, so a stored 70 shows 7 ticks.
        this.values[0] = SettingsStore.readInt("sound") / 10;
        this.values[1] = SettingsStore.readInt("vibrate");
        this.graphicsIndex = (byte) SettingsStore.readInt("graphic");
        // The stored flag is inverted: 0 means drawRgb is on.
        this.drawRgb = SettingsStore.readInt("drawRGB") == 0;
        super.onShow();
    }
    
    
    public final void paint(Graphics g) {
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        drawBackground(g);
        MapBackdrop.paint(g);
        
        for (int i = 0; i <= GameCanvas.screenWidth; i += 32) {
            // Tiles the 32 px menu strip across the bottom 62 px.
            g.drawImage(LobbyRoom.menuBackground, i, GameCanvas.screenHeight - 62, 0);
        }
        
        Fonts.titleFont.drawString(g, "CẤU HÌNH", 10, 3, 0);
        int startX = GameCanvas.centerX - 50;
        int startY = GameCanvas.centerY - 60;
        
        // The markers show on 7 of every 10 frames, which makes them blink; rows are 33 px apart.
        if (GameCanvas.frameCount % 10 > 2) {
            Fonts.smallFont.drawString(g, "$", startX - 15, startY + 14 + 33 * this.selected, 0);
            Fonts.smallFont.drawString(g, "#", startX + 103, startY + 14 + 33 * this.selected, 0);
        }
        
        Fonts.smallFont.drawString(g, "âm thanh:", startX, startY, 0);
        int valueY = startY + itemHeight;
        
        int spriteY;
        for (spriteY = 0; spriteY < 10; ++spriteY) {
            // A value of 4 draws four tick0 images and then six tick1 images.
            g.drawImage(tickImages[spriteY < this.values[0] ? 0 : 1], startX + spriteY * 10, valueY, 0);
        }
        
        valueY += 14;
        Fonts.smallFont.drawString(g, "Rung:", startX, valueY, 0);
        valueY += itemHeight;
        
        for (spriteY = 0; spriteY < 10; ++spriteY) {
            g.drawImage(tickImages[spriteY < this.values[1] ? 0 : 1], startX + spriteY * 10, valueY, 0);
        }
        
        Fonts.smallFont.drawString(g, "Chất lượng ảnh:", startX, valueY + 13, 0);
        Fonts.smallFont.drawString(g, "Cấu hình đồ họa:", startX, valueY + 46, 0);
        Fonts.smallFont.drawString(g, this.graphicsLabels[this.graphicsIndex], GameCanvas.centerX, valueY + 29, 2);
        Fonts.smallFont.drawString(g, this.drawRgb ? "Mặc định" : "Khác", GameCanvas.centerX, valueY + 60, 2);
        super.paint(g);
    }
    
    
    public final void handleInput() {
        boolean applySettings = false;
        // Only one key is handled per call, and each flag is cleared so that a press acts once.
        if (keys[1]) {
            keys[1] = false;
            ++this.selected;
            if (this.selected > 3) {
                this.selected = 0;
            }

        } else if (keys[0]) {
            keys[0] = false;
            --this.selected;
            if (this.selected < 0) {
                this.selected = 3;
            }

        } else if (keys[2]) {
            applySettings = true;
            keys[2] = false;
            // keys[2] lowers the bars but advances graphicsIndex, and keys[3] does the reverse;
            // both keys toggle drawRgb.
            if (this.selected == 2) {
                ++this.graphicsIndex;
                if (this.graphicsIndex > 2) {
                    this.graphicsIndex = 0;
                }
            } else if (this.selected == 3) {
                this.drawRgb = !this.drawRgb;
            } else {
                --this.values[this.selected];
                if (this.values[this.selected] < 0) {
                    this.values[this.selected] = 0;
                }
            }
        } else if (keys[3]) {
            applySettings = true;
            keys[3] = false;
            if (this.selected == 2) {
                --this.graphicsIndex;
                if (this.graphicsIndex < 0) {
                    this.graphicsIndex = 2;
                }
            } else if (this.selected == 3) {
                this.drawRgb = !this.drawRgb;
            } else {
                ++this.values[this.selected];
                if (this.values[this.selected] > 10) {
                    this.values[this.selected] = 10;
                }
            }
        }

        if (applySettings) {
            String settingKey;
            int settingValue;
            if (this.selected == 0) {
                // Sound goes back out on the 0 to 100 scale, to both players and to storage.
                TerrainMidlet.setSoundVolume(this.values[this.selected] * 10);
                SoundPlayer2.setVolume(this.values[this.selected] * 10);
                settingKey = "sound";
                settingValue = this.values[this.selected] * 10;
            } else if (this.selected == 1) {
                settingKey = "vibrate";
                settingValue = this.values[this.selected];
            } else {
                BattleState.mode = this.graphicsIndex;
                SettingsStore.writeInt("graphic", this.graphicsIndex);
                HitEffect.drawRgb = this.drawRgb;
                settingKey = "drawRGB";
                settingValue = this.drawRgb ? 0 : 1;
            }

            SettingsStore.writeInt(settingKey, settingValue);
            // Saved on every change, not when the screen closes.
            SettingsStore.save();
        }
        super.handleInput();
    }
    
    
    public final void update() {
        MapBackdrop.moveClouds();
    }
    
    
    static {
        CalraRel.classLoaded("td");
        try {
            // If loading throws, the exception is printed and any image not yet loaded stays null.
            tickImages = new Image[2];
            tickImages[0] = CalraRel.createImage("/tick0.png", "td");
            tickImages[1] = CalraRel.createImage("/tick1.png", "td");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("td");
        try {
            tickImages = new Image[2];
            tickImages[0] = CalraRel.createImage("/tick0.png", "td");
            tickImages[1] = CalraRel.createImage("/tick1.png", "td");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void staticSuperCleaningRoutine() {
        tickImages = null;
    }
}
