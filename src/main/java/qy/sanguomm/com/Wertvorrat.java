package qy.sanguomm.com;

import Tools.ConfigUtil;

/**
 * The game's values: what the player has, what was bought and each general's growth. load() reads
 * back at start everything the game saves, under the keys it is saved with.
 */
public class Wertvorrat {
	public static boolean Teach;
	public static boolean BUYLEVELS;
	public static int MONEY;
	public static int KONPC;
	public static int LIFE;
	public static int BS_NUM;
	public static int[] Intensify = new int[4];
	public static boolean[] Buy = new boolean[3];
	public static boolean[] PLAYER1_CJ = new boolean[6];
	public static boolean[] PLAYER2_CJ = new boolean[6];
	public static boolean[] PLAYER3_CJ = new boolean[6];
	public static float[] JINGYANTIAO = new float[3];
	public static int[] PLAYER_JINGYAN = new int[3];
	public static float[] FIRE_TIME = new float[3];
	public static int[] PLAYER_LEVELS = new int[3];
	/** Experience each level below the top level (6) needs. */
	public static final int[] EXPERIENCE = { 100, 500, 2000, 8000, 20000, 50000 };

	public static void load() {
		ConfigUtil c = GameVeiw.configUtil;
		Teach = c.getBoolean("教学关卡", false);
		MONEY = c.getInt("money", 0);
		KONPC = c.getInt("杀敌个数", 0);
		LIFE = c.getInt("剩余生命", 3);
		BS_NUM = c.getInt("剩余必杀", 3);
		BUYLEVELS = c.getBoolean("购买关卡", false);
		Buy = new boolean[] { c.getBoolean("购买第二个飞机", false), c.getBoolean("购买第三个飞机", false), false };
		for (int i = 0; i < 6; i++) {
			PLAYER1_CJ[i] = c.getBoolean("玩家一成长" + i, false);
			PLAYER2_CJ[i] = c.getBoolean("玩家二成长" + i, false);
			PLAYER3_CJ[i] = c.getBoolean("玩家三成长" + i, false);
		}
		load_player_levels();
	}

	public static void load_player_levels() {
		ConfigUtil c = GameVeiw.configUtil;
		for (int i = 0; i < 3; i++) {
			PLAYER_LEVELS[i] = c.getInt("玩家等级" + i, 1);
			JINGYANTIAO[i] = c.getFloat("经验" + i, 0);
			FIRE_TIME[i] = c.getFloat("攻击速度" + i, 8);
		}
	}

	public static boolean player1() {
		return PLAYER_LEVELS[0] == 6;
	}

	public static boolean player2() {
		return PLAYER_LEVELS[1] == 6;
	}

	public static boolean player3() {
		return PLAYER_LEVELS[2] == 6;
	}
}
