package unnamed;

public final class PlayerInfo
{
    /**
     *ID of this player
     */
    public int id;
    /**
     *Name of this player
     */
    public String name;
    public byte weapon;
    public boolean ready;
    public int score;
    /**
     * Rank derived from the level in setExperience
     */
    public byte rank;

    /**
     * An id of -1 is the value PacketHandler reads as a slot with no player.
     */
    public PlayerInfo() {
        this.id = -1;
    }

    public Coordinates experience = new Coordinates();

    /**
     * Level n needs n*100 experience; stores level, points needed for it,
     * progress percentage, and the rank.
     */
    public final void setExperience(int n) {
    	int maxN = 0;
    	// Example: n=350 subtracts 100, then 200, leaving 50 with maxN 2; level 3 needs 300, so
    	// progress is 50*100/300 = 16.
    	for(int i = 1; n-i*100 >= 0; i++) {
    		n -= i*100;
    		maxN = i;
    	}
        
    	experience.posX = maxN + 1;
    	experience.posY = 100 * experience.posX;
    	experience.frame = n*100/experience.posY;
    	
    	// Rank rises every five levels: level 5 gives 1, level 25 or above gives 5.
    	if (experience.posX >= 25) {
            rank = 5;
    	} else if (experience.posX >= 20) {
            rank = 4;
        } else if (experience.posX >= 15) {
            rank = 3;
        } else if (experience.posX >= 10) {
            rank = 2;
        } else if (experience.posX >= 5) {
            rank = 1;
        } else {
            rank = 0;
        }
    }
   
}
