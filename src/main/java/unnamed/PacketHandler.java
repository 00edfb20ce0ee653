/*
 * Decodes each incoming server packet by its type code. It either updates shared game state
 * directly (player, shop, battle units, lobby) or forwards the decoded fields to the registered
 * GameListener. Each case reads fields from the packet's input stream in a fixed order, so one
 * extra or missing read shifts every field after it. Any exception, including a read past the end
 * of a short payload, is caught and printed, and the packet may then be only partly applied. The
 * fire case blocks the dispatching thread on the shared lock until another thread notifies it.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import calrarel.CalraRel;

public final class PacketHandler {
    private GameListener handler;
    /**
     * Monitor that the fire case waits on; dispatch does not resume until some other thread calls
     * notify on this object.
     */
    public static Object lock = new Object();
    private static PacketHandler instance;
    
    /**
     * Creates the single instance on the first call and returns that same object afterwards, so a
     * handler set once stays in place for all callers.
     */
    public static PacketHandler getInstance()  {
        if (instance == null) {
            instance = new PacketHandler();
        }
        return instance;
    }
    
    /**
     * Start, stop and reset events go straight to the listener, so setHandler must have been
     * called first or a NullPointerException is thrown.
     */
    public final void notifyStart( )
    {
    	PacketHandler.this.handler.onStart();
    }
    public final void notifyStop( )
    {
    	PacketHandler.this.handler.onStop();
    }
    public final void notifyReset( )
    {
    	PacketHandler.this.handler.onReset();
    }
    
    /**
     * Cases that loop on available() keep reading records until the payload is used up, so each
     * record's layout must match exactly or the last read throws into the catch below.
     */
    public final void dispatch(DataPacket packet){
        try {
            switch (packet.type) {
                case 3:
                    // Login success replaces the local player object, then reads id, score, a
                    // skipped short and total experience; setExperience turns the experience into
                    // level, progress percent and rank.
                    TerrainMidlet.myPlayer = new PlayerInfo();
                    TerrainMidlet.myPlayer.id = packet.getInput().readInt();
                    TerrainMidlet.myPlayer.score = packet.getInput().readInt();
                    packet.getInput().readShort();
                    TerrainMidlet.myPlayer.setExperience(packet.getInput().readInt());
                    // stock of the 14 shop items
                    Vector items = new Vector();
                    // Exactly 14 entries follow, each a type byte and a count short, and the loop
                    // position j becomes the item's first constructor argument.
                    for (int j = 0; j < 14; j++) {
                        byte type = packet.getInput().readByte();
                        short count = packet.getInput().readShort();
                        items.addElement(new Item3((byte)j, type, count));
                    }
                    ShopScreen.setItems(items);
                    // The listener is told only after the player and the shop stock are stored, so
                    // it can read both.
                    this.handler.onLoginSuccess();
                    break;
                case 4:
                    this.handler.onLoginFailed(packet.getInput().readUTF());
                    break;
                case 5:
                    ContactEntry contactInfo = new ContactEntry();
                    contactInfo.id = packet.getInput().readInt();
                    contactInfo.name = packet.getInput().readUTF();
                    contactInfo.info = packet.getInput().readUTF();
                    this.handler.onContactReceived(contactInfo);
                    break;
                case 20:
                    // Battle start reads the map and turn count, then 8 positions; an x of -1
                    // marks an empty slot that has no y on the wire, so y is set to -1 locally.
                    byte mapId = packet.getInput().readByte();
                    byte turnCount = packet.getInput().readByte();
                    short[] xs = new short[8];
                    short[] ys = new short[8];
                    for (int i = 0; i < xs.length; i++) {
                        xs[i] = packet.getInput().readShort();
                        if (xs[i] != -1) {
                            ys[i] = packet.getInput().readShort();
                        } else {
                        	ys[i] = -1;
                        }
                    }
                    // Any open dialog is closed and the item menu is reset before the battle
                    // screen is set up and shown.
                    GameCanvas.closeDialog();
                    GameCanvas.itemMenu.ready = false;
                    GameCanvas.battle.init(mapId, turnCount, xs, ys);
                    GameCanvas.battle.onShow();
                    // Lowers local shop counts: item 11 when this player's lobby slot has weapon
                    // 3, and items 12 and 13 when slot ids 4 and 5 are non-negative.
                    if (GameCanvas.lobby.getSlot(TerrainMidlet.myPlayer.id).weapon == 3) {
                        ShopScreen.getItem(11).count--;
                    }
                    if (GameCanvas.lobby.slotPlayerIds[4] >= 0) {
                        ShopScreen.getItem(12).count--;
                    }
                    if (GameCanvas.lobby.slotPlayerIds[5] >= 0) {
                        ShopScreen.getItem(13).count--;
                    }
                    break;
                case 21:
                    // A movement packet stores the new position as the unit's home coordinates,
                    // using the slot byte directly as the array index.
                    byte moverSlot = packet.getInput().readByte();
                    short moveX = packet.getInput().readShort();
                    short moveY = packet.getInput().readShort();
                    BattleState.teamSlots.players[moverSlot].homeX = moveX;
                    BattleState.teamSlots.players[moverSlot].homeY = moveY;
                    break;
                case 22:
                	// The fire case applies the shot to the firing unit and logs it, then waits on
                	// lock, so this thread processes no later packet until it is notified.
                	byte whoFire = packet.getInput().readByte();
                	byte m = packet.getInput().readByte();
                	short shotX = packet.getInput().readShort();
                	short shotY = packet.getInput().readShort();
                	short shotAngle = packet.getInput().readShort();
                	byte shotPower = packet.getInput().readByte();
                	byte shotCount = packet.getInput().readByte();
                	BattleState.teamSlots.players[whoFire].syncState(m, shotX, shotY, shotAngle, shotPower, shotCount);
                	CalraRel.out.println("Nhan Message: FIRE : whoFire: " + whoFire +
                            " loai dan: " + m +
                            " x: " + shotX +
                            " y: " + shotY +
                            " angle: " + shotAngle +
                            " force: " + shotPower +
                            " n Shoot: " + shotCount);
                    // block until another thread notifies the lock
                    synchronized (lock) {
                        // wait releases the lock while blocked; an interrupt ends the wait through
                        // the catch below.
                        lock.wait();
                    }
                    break;
                case 24:
                	// The turn byte and the wind byte are each passed straight to BattleState.
                	byte turnSlot = packet.getInput().readByte();
                	BattleState.teamSlots.setTurn(turnSlot);
                    break;
                case 25:
                    byte wind = packet.getInput().readByte();
                	BattleState.setWind(wind);
                    break;
                case 26:
                	// Unlike the other battle cases, the item-use case checks the unit for null
                	// before calling finishShot with the item id.
                	byte itemUser = packet.getInput().readByte();
                	byte itemId = packet.getInput().readByte();
                	if(BattleState.teamSlots.players[itemUser] != null) {
                		BattleState.teamSlots.players[itemUser].finishShot(itemId, true, 0);
                	}
                    break;
                case 35:
                	// Room creation reads an error string, a playing flag, the name and the
                	// password, in that order.
                	String sError = packet.getInput().readUTF();
                	boolean playing = packet.getInput().readBoolean();
                	String roomName = packet.getInput().readUTF();
                	String password = packet.getInput().readUTF();
                	this.handler.onRoomCreated(sError, playing, roomName, password);
                	break;
                case 29:
                	// Player records are read until the payload ends: id, name, score, a skipped
                	// short, and a ready byte where any non-zero value means ready.
                	Vector roomList = new Vector();
                	while (packet.getInput().available() > 0) {
                    	PlayerInfo p = new PlayerInfo();
                        p.id = packet.getInput().readInt();
                        p.name = packet.getInput().readUTF();
                        p.score = packet.getInput().readInt();
                        packet.getInput().readShort();
                        p.ready = packet.getInput().readByte() != 0;
                        roomList.addElement(p);
                    }
                    this.handler.onRoomList(roomList);
                	break;
				case 30:
					// The leading count byte is forwarded to the listener, but the loop stops on
					// available(), not on that count; every player read here is marked ready.
					byte playerCount_ = packet.getInput().readByte();
					Vector players = new Vector(); 
					while (packet.getInput().available() > 0) {
                    	PlayerInfo p = new PlayerInfo();
                        p.id = packet.getInput().readInt();
                        p.name = packet.getInput().readUTF();
                        CalraRel.out.println(p.name);
                        p.score = packet.getInput().readInt();
                        packet.getInput().readShort();
                        p.setExperience(packet.getInput().readInt());
                        p.ready = true;
                        players.addElement(p);
                    }
					this.handler.onPlayerList(playerCount_, players);
					break;
                case 6:
                	// Four bytes make up each record, read until the payload is exhausted.
                	Vector skills = new Vector();
                    while (packet.getInput().available() > 0) {
                    	PlayerStats skill = new PlayerStats();
                        skill.typeId = packet.getInput().readByte();
                        skill.level = packet.getInput().readByte();
                        skill.flag = packet.getInput().readByte();
                        skill.value = packet.getInput().readByte();
                    	skills.addElement(skill);
                    }
                	this.handler.onStatsList(skills);
                	break;
                case 7:
                	// One type byte comes before the records, and each record skips one boolean
                	// between its value and its label.
                	Vector shopItems = new Vector();
                	byte shopItemType = packet.getInput().readByte();
                	while (packet.getInput().available() > 0) {
                		ItemData shopItem = new ItemData();
                		shopItem.type = packet.getInput().readByte();
                		shopItem.subtype = packet.getInput().readByte();
                		shopItem.level = packet.getInput().readByte();
                		shopItem.active = packet.getInput().readBoolean();
                		shopItem.value = packet.getInput().readInt();
                		packet.getInput().readBoolean();
                		shopItem.label = packet.getInput().readUTF();
                		shopItems.addElement(shopItem);
                    }
                	this.handler.onItemList(shopItemType, shopItems);
                	break;
                case 8:
                	// In room details, an id of -1 marks an empty slot that carries no further
                	// fields and gets an empty name, so each slot keeps its position in the
                	// vector.
                	int idMap = packet.getInput().readInt();
                	int nestedGuid = packet.getInput().readInt();
                	Vector rooms = new Vector();
                	m = packet.getInput().readByte();
                	while (packet.getInput().available() > 0) {
                    	PlayerInfo p = new PlayerInfo();
                        p.id = packet.getInput().readInt();
                        if (p.id == -1) {
                        	p.name = "";
                        } else {
                        	p.name = packet.getInput().readUTF();
                        	p.score = packet.getInput().readInt();
                        	p.setExperience(packet.getInput().readInt());
                        	p.weapon = packet.getInput().readByte();
                        	p.ready = packet.getInput().readBoolean();
                        }
                        rooms.addElement(p);
                    }
                	this.handler.onRoomInfo(idMap, nestedGuid, rooms, m);
                	break;
                case 9:
                	int id = packet.getInput().readInt();
                	String roomName1 = packet.getInput().readUTF();
                	this.handler.onRoomJoined(roomName1, id);
                	break;
                case 10:
                	String roomName2 = packet.getInput().readUTF();
                	this.handler.onRoomError(roomName2);
                	break;
                case 11:
                	// A leading short is read and discarded before the int that is forwarded; case
                	// 19 has the same layout.
                	packet.getInput().readShort();
                	int stageIndex = packet.getInput().readInt();
                	this.handler.onStageChanged(stageIndex);
                	break;
                case 12:
                	// The byte read first is passed to the listener apart from the player fields;
                	// a joining player always starts not ready.
                	PlayerInfo playerInfo = new PlayerInfo();
                	m = packet.getInput().readByte();
                	playerInfo.id = packet.getInput().readInt();
                	playerInfo.name = packet.getInput().readUTF();
                	playerInfo.score = packet.getInput().readInt();
                	playerInfo.setExperience(packet.getInput().readInt());
                	playerInfo.weapon = packet.getInput().readByte();
                	playerInfo.ready = false;
                	this.handler.onPlayerJoined(m, playerInfo);
                	break;
                case 14:
                    // During a battle, the leaver's slot position i is also used as the index of
                    // the battle unit set to state 5, so lobby order and unit order must match.
                    int playerId = packet.getInput().readInt();
                    int monsterId = packet.getInput().readInt();
                    if (GameCanvas.world == GameCanvas.battle) {
                    	for (int i = 0; i < GameCanvas.lobby.slots.size(); i++) {
	                  		  if (playerId == ((PlayerInfo)GameCanvas.lobby.slots.elementAt(i)).id) {
	      	                	BattleState.teamSlots.players[i].state = 5;
	      	                    break;
	      	                }
                    	}
                    }
                    // The leaver's battle unit is found by the slot id before removePlayer empties it.
                    GameCanvas.lobby.removePlayer(playerId);
                    // The second int read from this packet becomes the room's owner id after the
                    // removal.
                    GameCanvas.lobby.setOwnerId(monsterId);
                    break;
                case 16:
                    int playerId2 = packet.getInput().readInt();
                    boolean isRoomMaster = packet.getInput().readBoolean();
                    this.handler.onRoomMasterChanged(playerId2, isRoomMaster);
                    break;
                case 17:
                    String reason = packet.getInput().readUTF();
                    this.handler.onNotice(reason);
                    break;
                case 19:
                	packet.getInput().readShort();
                    int monsterIndex = packet.getInput().readInt();
                    this.handler.onSettingChanged(monsterIndex);
                    break;
                case 38:
                    // The chunk case reads a type and a short length, then sizes the buffer handed
                    // to read from that length.
                    ChunkData chunkData = new ChunkData();
                    chunkData.type = packet.getInput().readShort();
                    short size = packet.getInput().readShort();
                    byte[] chunk = new byte[size];
                    packet.getInput().read(chunk);
                    chunkData.data = chunk;
                    this.handler.onChunk(chunkData);
                    break;
                case 44:
                	Vector products = new Vector();
                	while (packet.getInput().available() > 0) {
                		// Each top-up option is three strings (label, amount, port), read until
                		// the payload ends.
                		TopUpOption option = new TopUpOption();
                		option.label = packet.getInput().readUTF();
                		option.amount = packet.getInput().readUTF();
                		option.smsPort = packet.getInput().readUTF();
                		products.addElement(option);
                    }
                	this.handler.onTopUpOptions(products);
                	break;
                case 46:
                	String error = packet.getInput().readUTF();
                	this.handler.onError(error);
                	break;
                case 48:
                	String smsPort1 = packet.getInput().readUTF();
                	String re = packet.getInput().readUTF();
                	this.handler.onSmsRequest(smsPort1, re);
                	break;
                case 69:
                	// id and m are variables from earlier cases of the same switch; they are
                	// reassigned here before use.
                	id = packet.getInput().readInt();
                	m = packet.getInput().readByte();
                	this.handler.onPlayerKicked(id, m);
                	break;
                case 70:
                	m = packet.getInput().readByte();
                	this.handler.onMapChanged(m);
                	break;
                case 71:
                	id = packet.getInput().readInt();
                	m = packet.getInput().readByte();
                	this.handler.onTeamChanged(id, m);
                	break;
                case 45:
                	String warning = packet.getInput().readUTF();
                	this.handler.onWarning(warning);
                	break;
				case 50:
					// After the result is shown and the notice started, lobby owner flags are
					// refreshed for the next round.
					byte whoDraw = packet.getInput().readByte();
                    byte whoFall = packet.getInput().readByte();
                    int energy = packet.getInput().readInt();
                    GameCanvas.battle.showResult(whoDraw, whoFall, energy);
                    // the money line of the result floats up from mid-screen
                    GameCanvas.battle.showNotice();
                    GameCanvas.lobby.updateOwnerFlags();
					break;
				case 51:
					// The short is passed to applyDamage as the unit's health value.
					byte hurtUnit = packet.getInput().readByte();
					short health = packet.getInput().readShort();
					BattleState.teamSlots.players[hurtUnit].applyDamage(health);
					break;
				case 53:
					// The slot byte and the two shorts are passed to teleport in the order they
					// were read.
					byte playerId3 = packet.getInput().readByte();
					short wWidth = packet.getInput().readShort();
					short wiHeight = packet.getInput().readShort();
					BattleState.teamSlots.teleport(playerId3, wWidth, wiHeight);
					break;
				case 52:
					// The second int is skipped, and the third is forwarded as the energy for that
					// player id.
					int playerId_ = packet.getInput().readInt();
					packet.getInput().readInt();
                    int greenEnergy = packet.getInput().readInt();
                    this.handler.onEnergyUpdate(playerId_, greenEnergy);
					break;
				case 47:
					// The string is read and ignored.
					packet.getInput().readUTF();
					break;
				case 72:
					// The count n comes first and sizes both arrays, then n pairs of bytes and a
					// gold int follow.
					byte n = packet.getInput().readByte();
					byte[] guids = new byte[n];
					byte[] counts = new byte[n];
					for(int i = 0; i < n; i++) {
						guids[i] = packet.getInput().readByte();
						counts[i] = packet.getInput().readByte();
					}
					int gold = packet.getInput().readInt();
					ShopScreen.restoreState(n, guids, counts, gold);
					break;
				case 36:
                	Vector inviteList = new Vector();
                	
                	while (packet.getInput().available() > 0) {
                    	PlayerInfo p = new PlayerInfo();
                        p.id = packet.getInput().readInt();
                        p.name = packet.getInput().readUTF();
                        inviteList.addElement(p);
                    }
                	this.handler.onInviteList(inviteList);
                	break;
				case 42:
					m = packet.getInput().readByte();
					long currentTimeMillis = packet.getInput().readLong();
					// send the received values straight back
					NetworkSender sender = NetworkSender.getInstance();
					// The reply goes out on this thread through the sender's connection; a write
					// failure is ignored and the reply is still sent and closed.
					DataPacket reply = new DataPacket(42);
					try {
						reply.getOutput().writeByte(m);
						reply.getOutput().writeLong(currentTimeMillis);
					} catch (IOException e) {
					}
					sender.connection.send(reply);
					reply.close();
					break;
				case 34:
					// An id of -1 means no profile data follows, and a failure message is shown
					// instead.
					id = packet.getInput().readInt();
					if(id != -1) {
						String name = packet.getInput().readUTF();
						int gold_ = packet.getInput().readInt();
						int experience = packet.getInput().readInt();
						int win = packet.getInput().readInt();
						int lose = packet.getInput().readInt();
						int draw = packet.getInput().readInt();
						int ff = packet.getInput().readInt();
						PlayerInfo pl = new PlayerInfo();
						// A throwaway PlayerInfo converts the experience: for 250, level 1 uses
						// 100 and leaves 150, and level 2 needs 200, so it shows level 2 at
						// 150*100/200 = 75%.
						pl.setExperience(experience);
						// The losses shown are lose plus ff.
						GameCanvas.showMessage("T\u00EAn: " + name + ". Ti\u1EC1n: " + gold_ + "~." + " Level: " + pl.experience.posX + "+" + pl.experience.frame + "%. Th\u1eafng: " + win + ". Thua: " + (lose+ff) + ". H\u00F2a: " + draw);
					} else GameCanvas.showMessage("Kh\u00F4ng th\u1EC3 xem th\u00F4ng tin");
					break;
				case 33:
					m = packet.getInput().readByte();
					this.handler.onResult(m);
					break;
				case 32:
					m = packet.getInput().readByte();
					this.handler.onStatus(m);
					break;
				// Unknown type codes return at once without reading the payload.
				default:
                    return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Replaces the listener used by every later dispatch and notify call.
     */
    public void setHandler(GameListener handler){
        this.handler = handler;
    }

}
