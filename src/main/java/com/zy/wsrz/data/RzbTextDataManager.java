/*
 * Holds the game's fixed text and shop catalogues: message strings, two preset leaderboards,
 * mission descriptions, and three item catalogues (costumes, ninja skills, props). Each catalogue
 * keeps a description array and an item array of the same size, both indexed by the catalogue's
 * int constants. The top-level init() fills every catalogue; until it runs, those arrays hold only
 * nulls. Each item constructor loads its bought and equipped flags from PreferenceData by matching
 * its text key, so preferences must be readable before init() is called.
 */
package com.zy.wsrz.data;

public class RzbTextDataManager {
	/** 没钱. */
	public static String noGold = "金币不够。";
	/*
	 * 微软雅黑字符
	 */
	public static String msyhChars = "";
	/*
	 *  全球前20名的名字.
	 */
	public static String [] names = {"乱太郎zk", "NiceKing", "情兽哥", "妹2魅1子","楚歌a", "dotaHero", "妖艳kkk",
		"moonNight", "云姬", "多梦蓝", "mimido", "ko毒", "处子b", "费耀鲁尼梅", "JACKCHENG", "take123", "hotSale", "油画假一郎", "妞吧库11", "a123pp" };
	/*
	 *  全球前20名的成绩.
	 */
	public static int [] scores = { 8955, 8683,8220, 8054, 7932,7543, 6920, 6818, 6649,6162,5887, 5126, 5033,4876, 4421, 3980, 3553, 2405, 1828,1200 };
	/*
	 *  全球金币排行榜排名.
	 */
	public static String [] moneyNames = { "乱太郎zk", "nicknick", "伏地兽", "黑风高月","楚方", "blade", "风灵oio", "高小生",
		"黑风", "小梦仙","pallove", "kpkp", "处言", "怀尼尔德",  "micheal", "123456", "spot",
		"多面情哥", "deep", "莫莫"  };

	/**
	 * Parallel to moneyNames: entry i is the gold total of moneyNames[i]. Both hold 20 entries in
	 * descending order, like names and scores above.
	 */
	public static int [] moneyScores = { 89945, 76654, 52231, 50031,49875, 48913, 46558, 39987, 35799, 33364, 29981, 25681,
		23378, 21007, 19999, 18894, 17984, 17110, 16554, 10 };
	
	/*
	 * 刷新纪录文字.
	 */
	public static String preRecord = "真了不起，您现在的纪录已经是全球第";
	/**
	 * preRecord ends right before an ordinal, so a rank goes between preRecord and this tail to
	 * form the full new-record message.
	 */
	public static String aftRecord = "了，请留下您的大名。";
	/**
	 * 提高了纪录时的提示文字.
	 */
	public static String upRecord = "恭喜，您又一次突破了极限世界排名得到了提高。";
	/**
	 * 帮助提示文字
	 */
	public static String helpText = "1.游戏目标为玩家如何提高角色奔跑的距离.\n\n"
			+"2.游戏中玩家的点可以改变忍者上下的翻滚来躲避障\n碍物或者拾取金币和道具.随着游戏的进度，忍者的速\n度可以越来越快,最终速度会达到一个上限值.\n\n"
			+"3.拾取忍术道具后,玩家的操作行为会被改变.忍术一共\n有三类,每类出现概率均等,未装备有特殊忍术的情况下,\n变身只会出现黑鹰(飞行类)、风筝(漂浮类)以及牙牙狼\n(跳跃类)三类中某一类忍术.有忍术的状态下可以抵挡\n一次伤害,然后失去忍术.\n\n"
			+"4.玩家不仅可以在游戏中拾取金币还可以通过完成任\n务来获得大量金币,游戏中赚取的金币可以积累,用来\n在商城中购买道具.\n\n"
			+"5.当有警报声响起时,在固定时间后会有从右侧屏幕快\n速飞进屏幕的火箭.该火箭在预警阶段会跟踪玩家的高\n度位置,一旦进入屏幕后就不再改变其运动高度.\n\n"
			+"6.忍者碰到障碍物受伤后会变成小鼓滑行一段距离后\n死亡,此时没有复活道具或者轰天雷在飞行一段距离则\n代表游戏结束.\n";

	/**
	 * 任务描述文字.
	 */
	public static class MissionText {
		/**
		 * The number in each field name is only part of its identifier; the targets and rewards
		 * the player sees come from the text itself, e.g. missionEnemy10 asks for 30 kills. The
		 * embedded \n breaks set where each description wraps on screen.
		 */
		public static String missionNoGold100 = "不吃金币到达800米的地方。\n奖励100金币";
		public static String missionOneSkill = "一次游戏中释放5次忍术。\n奖励100金币";
		public static String missionEnemy10 = "一次游戏杀死30个士兵。\n奖励400金币";
		public static String missionEnemy300 = "累计在游戏中杀死500个士\n兵。\n奖励1000金币";
		public static String missionGold50 = "一次游戏中获得400个金币。\n奖励 400金币";
		public static String missionNoSkill500 = "一次游戏不用任何忍术达到\n800米。\n奖励200金币";
		public static String missionDistance800 = "一次游戏中跑1300米。\n奖励200金";
		public static String missionSky200 = "一次游戏持续飞在空中超过\n800米。\n奖励200金";
		public static String missionSky5000 = "累计飞在空中超过15000米。\n奖励500金";
		public static String missionNoEnemy1000 = "一次游戏中不杀任何敌人到\n达2000米。\n奖励2000金";
		public static String missionFloor200 = "一次游戏在地面行走的距离\n超过2000米。\n奖励2000金";
		public static String missionFloor8000 = "累计在地面奔跑超过50000米。\n奖励1000金";
		public static String missionNoGold500 = "一次游戏不吃金币到达1500\n米。\n奖励400金";
		public static String missionSkill5 = "一次游戏中释放10次忍术。\n奖励500金";
		public static String missionEnemy50 = "一次游戏杀死60个士兵。\n奖励2500金";
		public static String missionEnemy500 = "累计在游戏中杀死1500个士兵。\n奖励1500金";
		public static String missionGold300 = "一次游戏获得1200个金币。\n奖励1200金";
		public static String missionNoSkill1000 = "一次游不用任何忍术达到\n2000米。\n奖励2000金";
		public static String missionDistance2000 = "一次游戏跑2400米。\n奖励2000金";
		public static String missionSkill10 = "一次游戏中释放20次忍术。\n奖励1000金";
		public static String missionSky400 = "一次游戏持续飞在空中超过\n800米。\n奖励500金";
		public static String missionFloor400 = "一次游戏在地面行走的距离\n超过4000米。\n奖励5000金";
		public static String missionEnemy1000 = "累计在游戏中杀死3000个士\n兵。\n奖励3500金";
		public static String missionNoEnemy2000 = "一次游戏中不杀任何敌人到\n达3000米。\n奖励3000金";
		public static String missionSkill100 = "累计使用100次忍术。\n奖励1000金";
		public static String missionGold600 = "一次游戏获得2400个金币。\n奖励2400金";
		public static String missionGold1000 = "一次游戏获得4800个金币.\n奖励4800金";
		public static String missionEnemy200 = "累计在游戏中杀死200个士兵。\n奖励500金";
		public static String missionSkill200 = "累计使用300次忍术。\n奖励3000金";
		public static String missionSkill500 = "累计使用1000次忍术。\n奖励5000金";
		public static String missionNoEnemy3000 = "一次游戏不杀人和敌人到\n5000米。\n奖励5000金";
		public static String missionDistance4000 = "一次游戏中跑4000米。\n奖励5000金";
		public static String missionNoSkill2000 = "一次游戏不使用任何忍术到\n达3500米。\n奖励4000金";
		public static String missionFloor20000 = "累计在地面跑超过150000米。\n奖励2000金";
		public static String missionSky20000 = "累计在空中飞超过120000米。\n奖励2000金";
		public static String missionFloor50000 = "累计在地面跑超过350000米。\n奖励5000金";
		public static String missionSky50000 = "累计在空中飞超过240000米。\n奖励5000金";
		public static String missionNoGold1000 = "不吃金币达到2000米。\n奖励1000金";
		public static String missionNoGold2000 = "不吃金币达到2500米。\n奖励2000金";
		public static String missionNoGold3000 = "不吃金币达到5000米。\n奖励5000金";
		/**
		 * Unlike the other mission texts, this one has no line break.
		 */
		public static String missionAllFinish = "一键完成全部成就，可获得100000金币";
	}

	/**
	 * 华丽时装数据.
	 */
	public static class Cloth {
		/**
		 * Both arrays below are sized from this value when the class is initialised. Because it is
		 * not final, changing it later does not resize them, and dog, bat and ox must stay below
		 * it.
		 */
		public static int MAX_CLOTH_COUNT = 3;

		/** 通用物品描述 */
		public static String[] strCloth = new String[MAX_CLOTH_COUNT];

		/** 通用物品数据. */
		public static ClothItem [] cloths = new ClothItem[MAX_CLOTH_COUNT];

		// 道具名称的宏定义
		public static int dog = 0;
		public static int bat = 1;
		public static int ox = 2;
	
		/** 通用物品描述初始化 */
		public static void init() {
			// The two false arguments do not matter: ClothItem never reads them and takes its
			// flags from PreferenceData instead.
			cloths[dog] = new ClothItem("dog", 5000, false, false);
			// bat and ox have a gold cost of 0; their descriptions give a price in yuan instead.
			cloths[bat] = new ClothItem("bat", 0, false, false);
			cloths[ox] = new ClothItem("ox", 0, false, false);

			// Each description sits at the same index as its item, so strCloth[i] describes
			// cloths[i].
			strCloth[dog] = "拥有强壮的身体，因为酗酒\n而退出江湖多年。\n可以原地复活1次\n价格5000金币";
			strCloth[bat] = "擅长使用手里剑，杀敌于无形。\n可以原地复活2次\n价格3元";
			strCloth[ox] = "幕府时代军团最高指挥官，\n华丽的剑法让人陶醉。\n可以原地复活3次\n价格3元";
		}
		
		/** 物品数据结构体 */
		public static class ClothItem {
			public String text;
			public int cost;
			public boolean isBuyed;
			public boolean isEquiped;
			
			/**
			 * _isBuyed and _isEquiped are ignored. The flags come only from the branch matching
			 * _text. A text outside the three keys leaves both at Java's default of false. A null
			 * _text throws NullPointerException at the first equals call.
			 */
			public ClothItem( 
					String _text,
					int _cost,
					boolean _isBuyed,
					boolean _isEquiped) {
				text = _text;
				cost = _cost;

				if (_text.equals("dog")) {
					isBuyed = PreferenceData.getDogBuy();
					isEquiped = PreferenceData.getDogEquip();
				} else if (_text.equals("bat")) {
					isBuyed = PreferenceData.getBatBuy();
					isEquiped = PreferenceData.getBatEquip();
				} else if (_text.equals("ox")) {
					isBuyed = PreferenceData.getOxBuy();
					isEquiped = PreferenceData.getOxEquip();
				}
			}
		}
	}

	/**
	 * 忍术数据
	 */
	public static class Skill {
		public static int MAX_SKILL_COUNT = 5;

		/** 忍术描述 */
		public static String[] strSkill = new String[MAX_SKILL_COUNT];

		/** 忍术数据. */
		public static SkillItem [] skills = new SkillItem[MAX_SKILL_COUNT];

		public static int frog = 0;
		public static int car = 1;
		public static int boat = 2;
		public static int dragon = 3;
		public static int blackbird = 4;

		/**
		 * Unequips every skill slot. Each of the 5 slots must already exist, so calling this
		 * before init() throws NullPointerException on the null array entry.
		 */
		public static void clearFlag() {
			for (int i = 0; i < MAX_SKILL_COUNT; i++) {
				skills[i].isEquiped = false;
			}
		}

		/** 忍术描述初始化 */
		public static void init() {
			// Every index from 0 to MAX_SKILL_COUNT-1 is filled here, which clearFlag relies on.
			skills[frog] = new SkillItem("frog", 800, false, false);
			skills[car] = new SkillItem("car", 800, false, false);
			skills[boat] = new SkillItem("boat", 1000, false, false);
			skills[dragon] = new SkillItem("dragon", 1200, false, false);
			skills[blackbird] = new SkillItem("blackbird", 1888, false, false);

			strSkill[frog] = "可以吃掉小兵，把小兵变\n为5个金币。\n价格800金币";
			strSkill[car] = "可以撞飞敌人，而且不惧\n怕地刺。\n价格800金币";
			strSkill[boat] = "能够发射导弹破坏任何障\n碍物。\n价格1000金币";
			strSkill[dragon] = "一定时间内无敌飞行。\n价格1200金币";
			strSkill[blackbird] = "传说中的暗黑生物,所有卫\n兵见到它后都会被吓跑.\n价格1888金币";
		}
		
		/** 物品数据结构体 */
		public static class SkillItem {
			public String text;
			public int cost;
			public boolean isBuyed;
			public boolean isEquiped;

			public SkillItem( 
					String _text,
					int _cost,
					boolean _isBuyed,
					boolean _isEquiped) {
				text = _text;
				cost = _cost;

				// Purchases are stored as counts: any value above zero counts as bought, e.g.
				// getFrogBuy() returning 2 gives true and 0 gives false. Equipping always starts
				// false, whatever the saved state.
				if (_text.equals("frog")) {
					isBuyed = PreferenceData.getFrogBuy() > 0 ? true : false;
					isEquiped = false;
				} else if (_text.equals("car")) {
					isBuyed = PreferenceData.getCarBuy() > 0 ? true : false;
					isEquiped = false;
				} else if (_text.equals("boat")) {
					isBuyed = PreferenceData.getBoatBuy() > 0 ? true : false;
					isEquiped = false;
				} else if (_text.equals("dragon")) {
					isBuyed = PreferenceData.getDragonBuy() > 0 ? true : false;
					isEquiped = false;
				} else if (_text.equals("phoenix")) {
					isBuyed = false;
					isEquiped = false;
				} else if (_text.equals("blackbird")) {
					isBuyed = PreferenceData.getBlackbirdBuy() > 0 ? true : false;
					isEquiped = false;
				}
			}
		}
	}

	/**
	 * 物品
	 */
	public static class Prop {
		public static int MAX_PROP_COUNT = 4;

		/**
		 * Like the other catalogues, props[i] and strProp[i] describe the same item; the index
		 * constants below are final here, unlike those in Cloth and Skill.
		 */
		public static PropItem [] props = new PropItem[MAX_PROP_COUNT];

		/** 通用物品描述 */
		public static String[] strProp = new String[MAX_PROP_COUNT];

		public static final int xins = 0;
		public static final int rocket = 1;
		public static final int boom = 2;
		public static final int city = 3;

		/** 通用物品描述初始化 */
		public static void init() {
			// Slots are assigned by explicit index, so the order of these lines does not affect
			// the layout.
			props[rocket] = new PropItem("rocket", 800, false, false);
			props[boom] = new PropItem("boom", 500, false, false);
			props[city] = new PropItem("city", 0, false, false);
			// "xins" matches an empty branch in PropItem, so this item keeps isBuyed and isEquiped
			// at false.
			props[xins] = new PropItem("xins", 0, false, false);

			strProp[rocket] = "下一次游戏开始时以无敌状\n态冲刺300米。\n价格800金币";
			strProp[boom] = "下一次游戏中死亡后可被炸\n飞一断距离,一次游戏仅能\n使用一个。\n价格500金币";
			strProp[city] = "下一次游戏时可以进入隐藏\n的黄金城关卡。\n价格2元";
			strProp[xins] = "补满所有6颗红心\n价格1元";
		}

		/** 物品数据结构体 */
		public static class PropItem {
			public String text;
			public int cost;
			public boolean isBuyed,isEquiped;

			public PropItem( 
					String _text,
					int _cost,
					boolean _isBuyed,
					boolean _isEquiped) {
				text = _text;
				cost = _cost;

				// Every branch that sets flags marks the prop equipped on construction. Bought
				// again means a stored count above zero, e.g. getRocketBuy() returning 1 gives
				// true.
				if (_text.equals("rocket")) {
					isBuyed = PreferenceData.getRocketBuy() > 0 ? true : false;
					isEquiped = true;
				} else if (_text.equals("boom")) {
					isBuyed = PreferenceData.getBoomBuy() > 0 ? true : false;
					isEquiped = true;
				} else if (_text.equals("reborn")) {
					isBuyed = PreferenceData.getLifeBuy() > 0? true : false;
					isEquiped = true;
				} else if (_text.equals("law")) {
					isBuyed = PreferenceData.getLawBuy() > 0? true : false;
					isEquiped = true;
				} else if (_text.equals("luck")) {
					isBuyed = PreferenceData.getLuckBuy() > 0? true : false;
					isEquiped = true;
				} else if (_text.equals("city")) {
					isBuyed = PreferenceData.getCityBuy() > 0 ? true : false;
					isEquiped = true;
				} else if (_text.equals("xin")) {
					
				} else if (_text.equals("xins")) {
					
				}
			}
		}
	}

	/**
	 * This nested class hides java.lang.System inside RzbTextDataManager, so code in this file
	 * that needs the standard class must write java.lang.System in full.
	 */
	public static class System {
		public static String strHelp;
		public static String strAbout;

		/**
		 * Resets both strings to empty; before this runs they are null.
		 */
		public static void init() {
			strAbout = "";
			strHelp = "";
		}
	}

	/**
	 * Builds all catalogues, each of which reads PreferenceData. Call it before reading any of the
	 * item or description arrays, and again to reload the flags from preferences, since each call
	 * replaces every item with a new one.
	 */
	public static void init() {
		Cloth.init();
		Skill.init();
		Prop.init();
		System.init();
	}
}
