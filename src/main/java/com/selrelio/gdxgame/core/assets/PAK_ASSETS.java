package com.selrelio.gdxgame.core.assets;

/**
 * Asset manifest for the game. Each asset category has a name array, a folder prefix ending in
 * '/', and int constants that are positions in that array. A constant is only valid for its own
 * array: GAMEPARTICLE_FLY (28) and SOUND_R_SPEEDUP (71) cannot be used on each other's lists.
 * Inserting or removing an entry shifts every later position, so every constant after it must be
 * renumbered to match, or it will name a neighbouring file. Fields of an interface are always
 * public, static and final, and a class that implements it can use them unqualified.
 */
public interface PAK_ASSETS {
	/**
	 * This is a compile-time constant, so javac copies its value into every class that reads it
	 * and may leave out code guarded by it while it is false. A change takes effect only in
	 * classes recompiled afterwards. The same inlining applies to every int and String constant
	 * here; the arrays are not constants and are read at run time.
	 */
	public final static boolean isDebugMode = false;
	
	/**
	 * There is a single animation entry, so ANIMATION_MAPOBJECTS is 0. The entry includes its
	 * .json extension and no folder; ANIMATION_PATH supplies the folder.
	 */
	public final static String[] ANIMATION_NAME = 
	{                 					//动画
		  "mapObjects.json"			//mapObjects
	};
	/**
	 * Folder prefix for ANIMATION_NAME entries. It ends with '/' because the entries carry no
	 * folder of their own.
	 */
	public final static String ANIMATION_PATH = "animation/";
	public final static int ANIMATION_MAPOBJECTS = 0;//mapObjects
	
	/**
	 * These are two files of one bitmap font: the .fnt descriptor at 0 and its page image at 1.
	 * The page is named inside the .fnt, so the two names must stay in step. Only index 0 has a
	 * constant; index 1 has none of its own.
	 */
	public final static String[] FONT_NAME = 
	{                 					//字体
		  "font.fnt"			//font
		 ,"font.png"			//font
	};
	/**
	 * Folder prefix for both FONT_NAME entries.
	 */
	public final static String FONT_PATH = "font/";
	/**
	 * Points at font.fnt, not at the .png page at index 1.
	 */
	public final static int FONT_FONT = 0;//font
	
	/**
	 * Holds 71 particle effect files, indices 0 to 70. Names keep their mixed case
	 * (Bossguanka_..., Luzhang_..., UI_JieMianXiuGai_...), while the constants upper-case them. A
	 * constant name is therefore not the file name: GAMEPARTICLE_BIG2S_RED selects big2S_Red.px,
	 * and GAMEPARTICLE_BIG2X15_RED selects big2x15_RED.px.
	 */
	public final static String[] GAMEPARTICLE_NAME = 
	{                 					//游戏粒子
		  "anniu_baodai.px"			//anniu_baodai
		 ,"anniu_chaojijuren.px"			//anniu_chaojijuren
		 ,"anniu_dunpai.px"			//anniu_dunpai
		 ,"anniu_molichongci.px"			//anniu_molichongci
		 ,"anniu_ruyi.px"			//anniu_ruyi
		 ,"beidongjineng.px"			//beidongjineng
		 ,"bgpoint.px"			//bgpoint
		 ,"big2S.px"			//big2S
		 ,"big2S_Red.px"			//big2S_Red
		 ,"big2x15.px"			//big2x15
		 ,"big2x15_RED.px"			//big2x15_RED
		 ,"big2x2.px"			//big2x2
		 ,"big2x2_RED.px"			//big2x2_RED
		 ,"bossbeijizhong.px"			//bossbeijizhong
		 ,"bossdeath.px"			//bossdeath
		 ,"bossfangjineng.px"			//bossfangjineng
		 ,"Bossguanka_Chidaoju_dawa.px"			//Bossguanka_Chidaoju_dawa
		 ,"Bossguanka_Chidaoju_shejing.px"			//Bossguanka_Chidaoju_shejing
		 ,"Bossguanka_Chidaoju_xiaohudie.px"			//Bossguanka_Chidaoju_xiaohudie
		 ,"Bossguanka_Chidaoju_xiaojingang.px"			//Bossguanka_Chidaoju_xiaojingang
		 ,"Bossguanka_Chidaoju_xiezi.px"			//Bossguanka_Chidaoju_xiezi
		 ,"bossjisha2.px"			//bossjisha2
		 ,"bossskill033.px"			//bossskill033
		 ,"coinDisappear.px"			//coinDisappear
		 ,"countdown.px"			//countdown
		 ,"dandelion.px"			//dandelion
		 ,"daoju1.px"			//daoju1
		 ,"dianshiCJ.px"			//dianshiCJ
		 ,"fly.px"			//fly
		 ,"flyS.px"			//flyS
		 ,"flyx15.px"			//flyx15
		 ,"flyx2.px"			//flyx2
		 ,"get1k.px"			//get1k
		 ,"guankashengli1.px"			//guankashengli1
		 ,"guankashengli2.px"			//guankashengli2
		 ,"jingji_beiji.px"			//jingji_beiji
		 ,"jingji_gongji.px"			//jingji_gongji
		 ,"jump2.px"			//jump2
		 ,"Luzhang_huoquan.px"			//Luzhang_huoquan
		 ,"magnet.px"			//magnet
		 ,"magnetS.px"			//magnetS
		 ,"missileFire.px"			//missileFire
		 ,"misslieLine.px"			//misslieLine
		 ,"moveFog.px"			//moveFog
		 ,"neon.px"			//neon
		 ,"paopao.px"			//paopao
		 ,"sakura.px"			//sakura
		 ,"shield.px"			//shield
		 ,"shieldClear.px"			//shieldClear
		 ,"shieldS.px"			//shieldS
		 ,"shieldx15.px"			//shieldx15
		 ,"shieldx2.px"			//shieldx2
		 ,"space.px"			//space
		 ,"space1.px"			//space1
		 ,"space_BLUE.px"			//space_BLUE
		 ,"speed.px"			//speed
		 ,"speedLine.px"			//speedLine
		 ,"tread.px"			//tread
		 ,"treadBig.px"			//treadBig
		 ,"UI_JieMianXiuGai_BaoXiang.px"			//UI_JieMianXiuGai_BaoXiang
		 ,"UI_JieMianXiuGai_JianTou.px"			//UI_JieMianXiuGai_JianTou
		 ,"ui_missiontext.px"			//ui_missiontext
		 ,"UI_mubiaofenshu.px"			//UI_mubiaofenshu
		 ,"UI_zhuahuobaoxiang.px"			//UI_zhuahuobaoxiang
		 ,"Ultramanchidaojv.px"			//Ultramanchidaojv
		 ,"vehicle2air.px"			//vehicle2air
		 ,"vehicleair1.px"			//vehicleair1
		 ,"vehicleair3.px"			//vehicleair3
		 ,"yancong_smoke.px"			//yancong_smoke
		 ,"yancong_smoke2.px"			//yancong_smoke2
		 ,"yxz_3xing.px"			//yxz_3xing
	};
	/**
	 * Folder prefix for GAMEPARTICLE_NAME. The same word, without the slash, is the atlas name at
	 * TEXTUREATLAS_GAMEPARTICLE; the two are separate strings and have to be kept equal by hand.
	 */
	public final static String GAMEPARTICLE_PATH = "gameParticle/";
	/**
	 * Each constant equals its entry's position. Removing anniu_baodai.px would shift everything
	 * after it down by one, so GAMEPARTICLE_YXZ_3XING would have to become 69.
	 */
	public final static int GAMEPARTICLE_ANNIU_BAODAI = 0;//anniu_baodai
	public final static int GAMEPARTICLE_ANNIU_CHAOJIJUREN = 1;//anniu_chaojijuren
	public final static int GAMEPARTICLE_ANNIU_DUNPAI = 2;//anniu_dunpai
	public final static int GAMEPARTICLE_ANNIU_MOLICHONGCI = 3;//anniu_molichongci
	public final static int GAMEPARTICLE_ANNIU_RUYI = 4;//anniu_ruyi
	public final static int GAMEPARTICLE_BEIDONGJINENG = 5;//beidongjineng
	public final static int GAMEPARTICLE_BGPOINT = 6;//bgpoint
	/**
	 * big2S, big2S_Red, big2x15, big2x15_RED, big2x2 and big2x2_RED are six separate entries at 7
	 * to 12. The red variants are not derived from the plain ones by any offset the array
	 * guarantees.
	 */
	public final static int GAMEPARTICLE_BIG2S = 7;//big2S
	public final static int GAMEPARTICLE_BIG2S_RED = 8;//big2S_Red
	public final static int GAMEPARTICLE_BIG2X15 = 9;//big2x15
	public final static int GAMEPARTICLE_BIG2X15_RED = 10;//big2x15_RED
	public final static int GAMEPARTICLE_BIG2X2 = 11;//big2x2
	public final static int GAMEPARTICLE_BIG2X2_RED = 12;//big2x2_RED
	public final static int GAMEPARTICLE_BOSSBEIJIZHONG = 13;//bossbeijizhong
	public final static int GAMEPARTICLE_BOSSDEATH = 14;//bossdeath
	public final static int GAMEPARTICLE_BOSSFANGJINENG = 15;//bossfangjineng
	public final static int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_DAWA = 16;//Bossguanka_Chidaoju_dawa
	public final static int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_SHEJING = 17;//Bossguanka_Chidaoju_shejing
	public final static int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_XIAOHUDIE = 18;//Bossguanka_Chidaoju_xiaohudie
	public final static int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_XIAOJINGANG = 19;//Bossguanka_Chidaoju_xiaojingang
	public final static int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_XIEZI = 20;//Bossguanka_Chidaoju_xiezi
	public final static int GAMEPARTICLE_BOSSJISHA2 = 21;//bossjisha2
	public final static int GAMEPARTICLE_BOSSSKILL033 = 22;//bossskill033
	public final static int GAMEPARTICLE_COINDISAPPEAR = 23;//coinDisappear
	public final static int GAMEPARTICLE_COUNTDOWN = 24;//countdown
	public final static int GAMEPARTICLE_DANDELION = 25;//dandelion
	public final static int GAMEPARTICLE_DAOJU1 = 26;//daoju1
	public final static int GAMEPARTICLE_DIANSHICJ = 27;//dianshiCJ
	/**
	 * fly, flyS, flyx15 and flyx2 sit at 28 to 31 only because of their order in the array. An
	 * entry inserted among them would break any arithmetic between these constants.
	 */
	public final static int GAMEPARTICLE_FLY = 28;//fly
	public final static int GAMEPARTICLE_FLYS = 29;//flyS
	public final static int GAMEPARTICLE_FLYX15 = 30;//flyx15
	public final static int GAMEPARTICLE_FLYX2 = 31;//flyx2
	public final static int GAMEPARTICLE_GET1K = 32;//get1k
	public final static int GAMEPARTICLE_GUANKASHENGLI1 = 33;//guankashengli1
	public final static int GAMEPARTICLE_GUANKASHENGLI2 = 34;//guankashengli2
	public final static int GAMEPARTICLE_JINGJI_BEIJI = 35;//jingji_beiji
	public final static int GAMEPARTICLE_JINGJI_GONGJI = 36;//jingji_gongji
	public final static int GAMEPARTICLE_JUMP2 = 37;//jump2
	public final static int GAMEPARTICLE_LUZHANG_HUOQUAN = 38;//Luzhang_huoquan
	public final static int GAMEPARTICLE_MAGNET = 39;//magnet
	public final static int GAMEPARTICLE_MAGNETS = 40;//magnetS
	public final static int GAMEPARTICLE_MISSILEFIRE = 41;//missileFire
	public final static int GAMEPARTICLE_MISSLIELINE = 42;//misslieLine
	public final static int GAMEPARTICLE_MOVEFOG = 43;//moveFog
	public final static int GAMEPARTICLE_NEON = 44;//neon
	public final static int GAMEPARTICLE_PAOPAO = 45;//paopao
	public final static int GAMEPARTICLE_SAKURA = 46;//sakura
	/**
	 * shield through shieldx2 occupy 47 to 51 in array order, with shieldClear at 48 between
	 * shield and shieldS.
	 */
	public final static int GAMEPARTICLE_SHIELD = 47;//shield
	public final static int GAMEPARTICLE_SHIELDCLEAR = 48;//shieldClear
	public final static int GAMEPARTICLE_SHIELDS = 49;//shieldS
	public final static int GAMEPARTICLE_SHIELDX15 = 50;//shieldx15
	public final static int GAMEPARTICLE_SHIELDX2 = 51;//shieldx2
	public final static int GAMEPARTICLE_SPACE = 52;//space
	public final static int GAMEPARTICLE_SPACE1 = 53;//space1
	public final static int GAMEPARTICLE_SPACE_BLUE = 54;//space_BLUE
	public final static int GAMEPARTICLE_SPEED = 55;//speed
	public final static int GAMEPARTICLE_SPEEDLINE = 56;//speedLine
	public final static int GAMEPARTICLE_TREAD = 57;//tread
	public final static int GAMEPARTICLE_TREADBIG = 58;//treadBig
	public final static int GAMEPARTICLE_UI_JIEMIANXIUGAI_BAOXIANG = 59;//UI_JieMianXiuGai_BaoXiang
	public final static int GAMEPARTICLE_UI_JIEMIANXIUGAI_JIANTOU = 60;//UI_JieMianXiuGai_JianTou
	public final static int GAMEPARTICLE_UI_MISSIONTEXT = 61;//ui_missiontext
	public final static int GAMEPARTICLE_UI_MUBIAOFENSHU = 62;//UI_mubiaofenshu
	public final static int GAMEPARTICLE_UI_ZHUAHUOBAOXIANG = 63;//UI_zhuahuobaoxiang
	public final static int GAMEPARTICLE_ULTRAMANCHIDAOJV = 64;//Ultramanchidaojv
	public final static int GAMEPARTICLE_VEHICLE2AIR = 65;//vehicle2air
	public final static int GAMEPARTICLE_VEHICLEAIR1 = 66;//vehicleair1
	public final static int GAMEPARTICLE_VEHICLEAIR3 = 67;//vehicleair3
	public final static int GAMEPARTICLE_YANCONG_SMOKE = 68;//yancong_smoke
	public final static int GAMEPARTICLE_YANCONG_SMOKE2 = 69;//yancong_smoke2
	/**
	 * Last valid index. GAMEPARTICLE_NAME.length is 71, and this list has no length constant of
	 * its own.
	 */
	public final static int GAMEPARTICLE_YXZ_3XING = 70;//yxz_3xing
	
	/**
	 * Holds 96 sound files, indices 0 to 95. The list mixes .ogg and .mp3, and the extension is
	 * part of each entry. Converting a file to the other format therefore means editing its entry,
	 * not only replacing the file.
	 */
	public final static String[] SOUND_NAME = 
	{                 					//声音
		  "bai_bouns_1.ogg"			//bai_bouns_1
		 ,"bai_bouns_2.ogg"			//bai_bouns_2
		 ,"bai_gamestart_1.ogg"			//bai_gamestart_1
		 ,"bai_gamestart_2.ogg"			//bai_gamestart_2
		 ,"bai_gamestart_3.ogg"			//bai_gamestart_3
		 ,"bai_teach_1.ogg"			//bai_teach_1
		 ,"bai_teach_2.ogg"			//bai_teach_2
		 ,"bai_teach_3.ogg"			//bai_teach_3
		 ,"bg4.ogg"			//bg4
		 ,"bossbg.mp3"			//bossbg
		 ,"bosshurt.ogg"			//bosshurt
		 ,"bossitem.mp3"			//bossitem
		 ,"bossKill.ogg"			//bossKill
		 ,"bunengdaoxia.ogg"			//bunengdaoxia
		 ,"CG.mp3"			//CG
		 ,"chaozan.ogg"			//chaozan
		 ,"cool.ogg"			//cool
		 ,"die_bouns_1.ogg"			//die_bouns_1
		 ,"die_bouns_2.ogg"			//die_bouns_2
		 ,"die_bouns_3.ogg"			//die_bouns_3
		 ,"die_gamestart_1.ogg"			//die_gamestart_1
		 ,"die_gamestart_2.ogg"			//die_gamestart_2
		 ,"die_teach_2.ogg"			//die_teach_2
		 ,"duobaochenggong.mp3"			//duobaochenggong
		 ,"duobaoshibai.mp3"			//duobaoshibai
		 ,"faxianhama.mp3"			//faxianhama
		 ,"gamebg.mp3"			//gamebg
		 ,"gongxinin.ogg"			//gongxinin
		 ,"guankakaishi.ogg"			//guankakaishi
		 ,"haobang.ogg"			//haobang
		 ,"hong_bouns_1.ogg"			//hong_bouns_1
		 ,"hong_bouns_2.ogg"			//hong_bouns_2
		 ,"hong_bouns_3.ogg"			//hong_bouns_3
		 ,"hong_gamestart_1.ogg"			//hong_gamestart_1
		 ,"hong_gamestart_2.ogg"			//hong_gamestart_2
		 ,"hong_teach_1.ogg"			//hong_teach_1
		 ,"hong_teach_2.ogg"			//hong_teach_2
		 ,"i_cosume_heart.ogg"			//i_cosume_heart
		 ,"i_magnet.ogg"			//i_magnet
		 ,"i_rush.ogg"			//i_rush
		 ,"i_shell_break.ogg"			//i_shell_break
		 ,"jelly.ogg"			//jelly
		 ,"jinjie.ogg"			//jinjie
		 ,"misstion.ogg"			//misstion
		 ,"new.mp3"			//new
		 ,"nice.ogg"			//nice
		 ,"opensystem.ogg"			//opensystem
		 ,"renwuwancheng.ogg"			//renwuwancheng
		 ,"r_alert.ogg"			//r_alert
		 ,"r_bonus.ogg"			//r_bonus
		 ,"r_ch_die.ogg"			//r_ch_die
		 ,"r_end_tutorial.ogg"			//r_end_tutorial
		 ,"r_game_over.ogg"			//r_game_over
		 ,"r_get_flystar.ogg"			//r_get_flystar
		 ,"r_get_item.ogg"			//r_get_item
		 ,"r_get_star_01.ogg"			//r_get_star_01
		 ,"r_get_star_02.ogg"			//r_get_star_02
		 ,"r_get_star_03.ogg"			//r_get_star_03
		 ,"r_get_star_04.ogg"			//r_get_star_04
		 ,"r_get_star_05.ogg"			//r_get_star_05
		 ,"r_get_star_06.ogg"			//r_get_star_06
		 ,"r_get_star_pet.ogg"			//r_get_star_pet
		 ,"r_jump.ogg"			//r_jump
		 ,"r_jump_big.ogg"			//r_jump_big
		 ,"r_landing.ogg"			//r_landing
		 ,"r_landing_big.ogg"			//r_landing_big
		 ,"r_meteor.ogg"			//r_meteor
		 ,"r_monster_break.ogg"			//r_monster_break
		 ,"r_screen_clear.ogg"			//r_screen_clear
		 ,"r_second_jump_boy.ogg"			//r_second_jump_boy
		 ,"r_second_jump_girl.ogg"			//r_second_jump_girl
		 ,"r_speedup.ogg"			//r_speedup
		 ,"r_spring.ogg"			//r_spring
		 ,"she_bouns_1.ogg"			//she_bouns_1
		 ,"she_bouns_2.ogg"			//she_bouns_2
		 ,"she_bouns_3.ogg"			//she_bouns_3
		 ,"she_gamestart_1.ogg"			//she_gamestart_1
		 ,"she_gamestart_2.ogg"			//she_gamestart_2
		 ,"she_teacht_1.ogg"			//she_teacht_1
		 ,"she_teacht_3.ogg"			//she_teacht_3
		 ,"shuaidaile.ogg"			//shuaidaile
		 ,"star1.mp3"			//star1
		 ,"star2.mp3"			//star2
		 ,"star3.mp3"			//star3
		 ,"u_buttom.ogg"			//u_buttom
		 ,"u_cancel.ogg"			//u_cancel
		 ,"u_getpet.ogg"			//u_getpet
		 ,"u_level_up.ogg"			//u_level_up
		 ,"win.mp3"			//win
		 ,"xie_bouns_1.ogg"			//xie_bouns_1
		 ,"xie_bouns_2.ogg"			//xie_bouns_2
		 ,"xie_bouns_3.ogg"			//xie_bouns_3
		 ,"xie_gamestart_1.ogg"			//xie_gamestart_1
		 ,"xie_gamestart_2.ogg"			//xie_gamestart_2
		 ,"xie_gamestart_3.ogg"			//xie_gamestart_3
		 ,"zan.ogg"			//zan
	};
	/**
	 * Folder prefix for SOUND_NAME entries.
	 */
	public final static String SOUND_PATH = "sound/";
	/**
	 * First sound index. Constants follow array positions, so an entry inserted before
	 * bai_bouns_2.ogg would move SOUND_BAI_BOUNS_2 from 1 to 2 and shift all 95 later constants.
	 */
	public final static int SOUND_BAI_BOUNS_1 = 0;//bai_bouns_1
	public final static int SOUND_BAI_BOUNS_2 = 1;//bai_bouns_2
	public final static int SOUND_BAI_GAMESTART_1 = 2;//bai_gamestart_1
	public final static int SOUND_BAI_GAMESTART_2 = 3;//bai_gamestart_2
	public final static int SOUND_BAI_GAMESTART_3 = 4;//bai_gamestart_3
	public final static int SOUND_BAI_TEACH_1 = 5;//bai_teach_1
	public final static int SOUND_BAI_TEACH_2 = 6;//bai_teach_2
	public final static int SOUND_BAI_TEACH_3 = 7;//bai_teach_3
	/**
	 * The sound bg4.ogg shares its stem with the image pack bg4 (PACK_BG4), but they live in
	 * different arrays and their indices are unrelated: 8 here, 3 there.
	 */
	public final static int SOUND_BG4 = 8;//bg4
	public final static int SOUND_BOSSBG = 9;//bossbg
	public final static int SOUND_BOSSHURT = 10;//bosshurt
	public final static int SOUND_BOSSITEM = 11;//bossitem
	public final static int SOUND_BOSSKILL = 12;//bossKill
	public final static int SOUND_BUNENGDAOXIA = 13;//bunengdaoxia
	/**
	 * The entry is CG.mp3 in upper case. Upper-casing in the constant names hides which files are
	 * upper case: compare SOUND_CHAOZAN for chaozan.ogg just below.
	 */
	public final static int SOUND_CG = 14;//CG
	public final static int SOUND_CHAOZAN = 15;//chaozan
	public final static int SOUND_COOL = 16;//cool
	public final static int SOUND_DIE_BOUNS_1 = 17;//die_bouns_1
	public final static int SOUND_DIE_BOUNS_2 = 18;//die_bouns_2
	public final static int SOUND_DIE_BOUNS_3 = 19;//die_bouns_3
	public final static int SOUND_DIE_GAMESTART_1 = 20;//die_gamestart_1
	public final static int SOUND_DIE_GAMESTART_2 = 21;//die_gamestart_2
	/**
	 * This is the only die_teach entry, and the die_ group runs 17 to 22 with no slot for a second
	 * one. Sounds of the same group are not equally spaced across groups, so an index cannot be
	 * derived from a group's first entry.
	 */
	public final static int SOUND_DIE_TEACH_2 = 22;//die_teach_2
	public final static int SOUND_DUOBAOCHENGGONG = 23;//duobaochenggong
	public final static int SOUND_DUOBAOSHIBAI = 24;//duobaoshibai
	public final static int SOUND_FAXIANHAMA = 25;//faxianhama
	public final static int SOUND_GAMEBG = 26;//gamebg
	public final static int SOUND_GONGXININ = 27;//gongxinin
	public final static int SOUND_GUANKAKAISHI = 28;//guankakaishi
	public final static int SOUND_HAOBANG = 29;//haobang
	public final static int SOUND_HONG_BOUNS_1 = 30;//hong_bouns_1
	public final static int SOUND_HONG_BOUNS_2 = 31;//hong_bouns_2
	public final static int SOUND_HONG_BOUNS_3 = 32;//hong_bouns_3
	public final static int SOUND_HONG_GAMESTART_1 = 33;//hong_gamestart_1
	public final static int SOUND_HONG_GAMESTART_2 = 34;//hong_gamestart_2
	public final static int SOUND_HONG_TEACH_1 = 35;//hong_teach_1
	public final static int SOUND_HONG_TEACH_2 = 36;//hong_teach_2
	public final static int SOUND_I_COSUME_HEART = 37;//i_cosume_heart
	public final static int SOUND_I_MAGNET = 38;//i_magnet
	public final static int SOUND_I_RUSH = 39;//i_rush
	public final static int SOUND_I_SHELL_BREAK = 40;//i_shell_break
	public final static int SOUND_JELLY = 41;//jelly
	public final static int SOUND_JINJIE = 42;//jinjie
	public final static int SOUND_MISSTION = 43;//misstion
	public final static int SOUND_NEW = 44;//new
	public final static int SOUND_NICE = 45;//nice
	public final static int SOUND_OPENSYSTEM = 46;//opensystem
	public final static int SOUND_RENWUWANCHENG = 47;//renwuwancheng
	public final static int SOUND_R_ALERT = 48;//r_alert
	public final static int SOUND_R_BONUS = 49;//r_bonus
	public final static int SOUND_R_CH_DIE = 50;//r_ch_die
	public final static int SOUND_R_END_TUTORIAL = 51;//r_end_tutorial
	public final static int SOUND_R_GAME_OVER = 52;//r_game_over
	public final static int SOUND_R_GET_FLYSTAR = 53;//r_get_flystar
	public final static int SOUND_R_GET_ITEM = 54;//r_get_item
	public final static int SOUND_R_GET_STAR_01 = 55;//r_get_star_01
	public final static int SOUND_R_GET_STAR_02 = 56;//r_get_star_02
	public final static int SOUND_R_GET_STAR_03 = 57;//r_get_star_03
	public final static int SOUND_R_GET_STAR_04 = 58;//r_get_star_04
	public final static int SOUND_R_GET_STAR_05 = 59;//r_get_star_05
	public final static int SOUND_R_GET_STAR_06 = 60;//r_get_star_06
	public final static int SOUND_R_GET_STAR_PET = 61;//r_get_star_pet
	public final static int SOUND_R_JUMP = 62;//r_jump
	public final static int SOUND_R_JUMP_BIG = 63;//r_jump_big
	public final static int SOUND_R_LANDING = 64;//r_landing
	public final static int SOUND_R_LANDING_BIG = 65;//r_landing_big
	public final static int SOUND_R_METEOR = 66;//r_meteor
	public final static int SOUND_R_MONSTER_BREAK = 67;//r_monster_break
	public final static int SOUND_R_SCREEN_CLEAR = 68;//r_screen_clear
	public final static int SOUND_R_SECOND_JUMP_BOY = 69;//r_second_jump_boy
	public final static int SOUND_R_SECOND_JUMP_GIRL = 70;//r_second_jump_girl
	public final static int SOUND_R_SPEEDUP = 71;//r_speedup
	public final static int SOUND_R_SPRING = 72;//r_spring
	public final static int SOUND_SHE_BOUNS_1 = 73;//she_bouns_1
	public final static int SOUND_SHE_BOUNS_2 = 74;//she_bouns_2
	public final static int SOUND_SHE_BOUNS_3 = 75;//she_bouns_3
	public final static int SOUND_SHE_GAMESTART_1 = 76;//she_gamestart_1
	public final static int SOUND_SHE_GAMESTART_2 = 77;//she_gamestart_2
	/**
	 * The entries spell "teacht" here, and the constants copy that spelling. Renaming the file
	 * without renaming the entry would leave this index pointing at a missing file.
	 */
	public final static int SOUND_SHE_TEACHT_1 = 78;//she_teacht_1
	public final static int SOUND_SHE_TEACHT_3 = 79;//she_teacht_3
	public final static int SOUND_SHUAIDAILE = 80;//shuaidaile
	public final static int SOUND_STAR1 = 81;//star1
	public final static int SOUND_STAR2 = 82;//star2
	public final static int SOUND_STAR3 = 83;//star3
	public final static int SOUND_U_BUTTOM = 84;//u_buttom
	public final static int SOUND_U_CANCEL = 85;//u_cancel
	public final static int SOUND_U_GETPET = 86;//u_getpet
	public final static int SOUND_U_LEVEL_UP = 87;//u_level_up
	public final static int SOUND_WIN = 88;//win
	public final static int SOUND_XIE_BOUNS_1 = 89;//xie_bouns_1
	public final static int SOUND_XIE_BOUNS_2 = 90;//xie_bouns_2
	public final static int SOUND_XIE_BOUNS_3 = 91;//xie_bouns_3
	public final static int SOUND_XIE_GAMESTART_1 = 92;//xie_gamestart_1
	public final static int SOUND_XIE_GAMESTART_2 = 93;//xie_gamestart_2
	public final static int SOUND_XIE_GAMESTART_3 = 94;//xie_gamestart_3
	/**
	 * Last valid index. SOUND_NAME.length is 96, and this list has no length constant of its own.
	 */
	public final static int SOUND_ZAN = 95;//zan
	
	/**
	 * Holds 53 skeleton animation names, indices 0 to 52. Unlike the sound and particle lists,
	 * these carry no file extension, so they are base names rather than complete file names.
	 */
	public final static String[] SPINE_NAME = 
	{                 					//spine动画
		  "attackboss"			//attackboss
		 ,"baoxiang"			//baoxiang
		 ,"boss_bihu"			//boss_bihu
		 ,"boss_jinchibang"			//boss_jinchibang
		 ,"boss_qianjilaoren"			//boss_qianjilaoren
		 ,"boss_wugong"			//boss_wugong
		 ,"chuanshanjia"			//chuanshanjia
		 ,"ciwei"			//ciwei
		 ,"CZLB"			//CZLB
		 ,"expression"			//expression
		 ,"finger"			//finger
		 ,"hamo"			//hamo
		 ,"hand"			//hand
		 ,"HHLB"			//HHLB
		 ,"hudieskin0"			//hudieskin0
		 ,"hudieskin1"			//hudieskin1
		 ,"hulu"			//hulu
		 ,"jingangwaskin0"			//jingangwaskin0
		 ,"jingangwaskin1"			//jingangwaskin1
		 ,"jiuselu"			//jiuselu
		 ,"jiuweihu"			//jiuweihu
		 ,"Loot"			//Loot
		 ,"maotouying"			//maotouying
		 ,"mapPART1"			//mapPART1
		 ,"mapPART2"			//mapPART2
		 ,"mapPART3"			//mapPART3
		 ,"mapPART4"			//mapPART4
		 ,"mifeng"			//mifeng
		 ,"qilin"			//qilin
		 ,"qiwaskin0"			//qiwaskin0
		 ,"qiwaskin1"			//qiwaskin1
		 ,"renwu01qiwa"			//renwu01qiwa
		 ,"renwu02qiwaPF"			//renwu02qiwaPF
		 ,"renwu03jingangwa"			//renwu03jingangwa
		 ,"renwu04jingangwaPF"			//renwu04jingangwaPF
		 ,"renwu05hudie"			//renwu05hudie
		 ,"renwu05xiezi"			//renwu05xiezi
		 ,"renwu06hudiePF"			//renwu06hudiePF
		 ,"renwu07shejing"			//renwu07shejing
		 ,"renwu08shejingPF"			//renwu08shejingPF
		 ,"renwu10xieziPF"			//renwu10xieziPF
		 ,"ResultTC"			//ResultTC
		 ,"shejingskin0"			//shejingskin0
		 ,"shejingskin1"			//shejingskin1
		 ,"TYLB"			//TYLB
		 ,"XHTips"			//XHTips
		 ,"xiezidawangskin0"			//xiezidawangskin0
		 ,"xiezidawangskin1"			//xiezidawangskin1
		 ,"xiongmao"			//xiongmao
		 ,"XYLB"			//XYLB
		 ,"ZQhulu"			//ZQhulu
		 ,"ZQqilin"			//ZQqilin
		 ,"ZQxiongmao"			//ZQxiongmao
	};
	/**
	 * Folder prefix for SPINE_NAME entries.
	 */
	public final static String SPINE_PATH = "spine/";
	/**
	 * First index. As in every list here, the constant is the array position, so inserting a name
	 * before "baoxiang" would shift every later SPINE_ constant up by one.
	 */
	public final static int SPINE_ATTACKBOSS = 0;//attackboss
	public final static int SPINE_BAOXIANG = 1;//baoxiang
	public final static int SPINE_BOSS_BIHU = 2;//boss_bihu
	public final static int SPINE_BOSS_JINCHIBANG = 3;//boss_jinchibang
	public final static int SPINE_BOSS_QIANJILAOREN = 4;//boss_qianjilaoren
	public final static int SPINE_BOSS_WUGONG = 5;//boss_wugong
	public final static int SPINE_CHUANSHANJIA = 6;//chuanshanjia
	public final static int SPINE_CIWEI = 7;//ciwei
	public final static int SPINE_CZLB = 8;//CZLB
	public final static int SPINE_EXPRESSION = 9;//expression
	public final static int SPINE_FINGER = 10;//finger
	public final static int SPINE_HAMO = 11;//hamo
	public final static int SPINE_HAND = 12;//hand
	public final static int SPINE_HHLB = 13;//HHLB
	/**
	 * hudieskin0 and hudieskin1 are adjacent (14 and 15), and so are the other skin0/skin1 pairs.
	 * This follows from their order in the array, not from any rule the array enforces.
	 */
	public final static int SPINE_HUDIESKIN0 = 14;//hudieskin0
	public final static int SPINE_HUDIESKIN1 = 15;//hudieskin1
	public final static int SPINE_HULU = 16;//hulu
	public final static int SPINE_JINGANGWASKIN0 = 17;//jingangwaskin0
	public final static int SPINE_JINGANGWASKIN1 = 18;//jingangwaskin1
	public final static int SPINE_JIUSELU = 19;//jiuselu
	public final static int SPINE_JIUWEIHU = 20;//jiuweihu
	public final static int SPINE_LOOT = 21;//Loot
	public final static int SPINE_MAOTOUYING = 22;//maotouying
	/**
	 * mapPART1 to mapPART4 occupy 23 to 26 consecutively. An insertion among them would break any
	 * arithmetic between these constants.
	 */
	public final static int SPINE_MAPPART1 = 23;//mapPART1
	public final static int SPINE_MAPPART2 = 24;//mapPART2
	public final static int SPINE_MAPPART3 = 25;//mapPART3
	public final static int SPINE_MAPPART4 = 26;//mapPART4
	public final static int SPINE_MIFENG = 27;//mifeng
	public final static int SPINE_QILIN = 28;//qilin
	public final static int SPINE_QIWASKIN0 = 29;//qiwaskin0
	public final static int SPINE_QIWASKIN1 = 30;//qiwaskin1
	public final static int SPINE_RENWU01QIWA = 31;//renwu01qiwa
	public final static int SPINE_RENWU02QIWAPF = 32;//renwu02qiwaPF
	public final static int SPINE_RENWU03JINGANGWA = 33;//renwu03jingangwa
	public final static int SPINE_RENWU04JINGANGWAPF = 34;//renwu04jingangwaPF
	public final static int SPINE_RENWU05HUDIE = 35;//renwu05hudie
	public final static int SPINE_RENWU05XIEZI = 36;//renwu05xiezi
	public final static int SPINE_RENWU06HUDIEPF = 37;//renwu06hudiePF
	public final static int SPINE_RENWU07SHEJING = 38;//renwu07shejing
	public final static int SPINE_RENWU08SHEJINGPF = 39;//renwu08shejingPF
	public final static int SPINE_RENWU10XIEZIPF = 40;//renwu10xieziPF
	public final static int SPINE_RESULTTC = 41;//ResultTC
	public final static int SPINE_SHEJINGSKIN0 = 42;//shejingskin0
	public final static int SPINE_SHEJINGSKIN1 = 43;//shejingskin1
	public final static int SPINE_TYLB = 44;//TYLB
	public final static int SPINE_XHTIPS = 45;//XHTips
	public final static int SPINE_XIEZIDAWANGSKIN0 = 46;//xiezidawangskin0
	public final static int SPINE_XIEZIDAWANGSKIN1 = 47;//xiezidawangskin1
	public final static int SPINE_XIONGMAO = 48;//xiongmao
	public final static int SPINE_XYLB = 49;//XYLB
	public final static int SPINE_ZQHULU = 50;//ZQhulu
	public final static int SPINE_ZQQILIN = 51;//ZQqilin
	/**
	 * Last valid index. SPINE_NAME.length is 53, and this list has no length constant of its own.
	 */
	public final static int SPINE_ZQXIONGMAO = 52;//ZQxiongmao
	
	/**
	 * Holds three atlas names without extension, indices 0 to 2. "gameParticle" matches
	 * GAMEPARTICLE_PATH without its slash, and "mapObjects" matches the stem of ANIMATION_NAME[0].
	 * "uiParticle" differs in letter case from UIPARTICLE_PATH ("UIparticle/"), so those two are
	 * distinct strings.
	 */
	public final static String[] TEXTUREATLAS_NAME = 
	{                 					//图集动画
		  "gameParticle"			//gameParticle
		 ,"mapObjects"			//mapObjects
		 ,"uiParticle"			//uiParticle
	};
	/**
	 * Folder prefix for TEXTUREATLAS_NAME entries.
	 */
	public final static String TEXTUREATLAS_PATH = "textureAtlas/";
	public final static int TEXTUREATLAS_GAMEPARTICLE = 0;//gameParticle
	public final static int TEXTUREATLAS_MAPOBJECTS = 1;//mapObjects
	/**
	 * Last valid index. TEXTUREATLAS_NAME.length is 3.
	 */
	public final static int TEXTUREATLAS_UIPARTICLE = 2;//uiParticle
	
	/**
	 * Holds 64 UI particle files, indices 0 to 63. As with the game particles, each entry keeps
	 * its mixed case and .px extension, while the constants are upper-cased.
	 */
	public final static String[] UIPARTICLE_NAME = 
	{                 					//UI粒子
		  "bombstar.px"			//bombstar
		 ,"ChengJiu_JieSsuo.px"			//ChengJiu_JieSsuo
		 ,"mapsuo1.px"			//mapsuo1
		 ,"mapsuo2.px"			//mapsuo2
		 ,"Orangepointappear.px"			//Orangepointappear
		 ,"PK_FaGuang.px"			//PK_FaGuang
		 ,"UI_box_open.px"			//UI_box_open
		 ,"UI_box_open1.px"			//UI_box_open1
		 ,"UI_button_begin.px"			//UI_button_begin
		 ,"UI_button_jubaopen.px"			//UI_button_jubaopen
		 ,"UI_button_kefu.px"			//UI_button_kefu
		 ,"UI_button_libao.px"			//UI_button_libao
		 ,"UI_button_mibao.px"			//UI_button_mibao
		 ,"UI_button_renwu.px"			//UI_button_renwu
		 ,"UI_button_shangdian.px"			//UI_button_shangdian
		 ,"UI_button_xunbao.px"			//UI_button_xunbao
		 ,"UI_buyLuck.px"			//UI_buyLuck
		 ,"UI_buyprop.px"			//UI_buyprop
		 ,"UI_buyprop_chaozhilibao.px"			//UI_buyprop_chaozhilibao
		 ,"UI_buyprop_goumai.px"			//UI_buyprop_goumai
		 ,"UI_buyprop_haohualibao.px"			//UI_buyprop_haohualibao
		 ,"UI_chongwudan01.px"			//UI_chongwudan01
		 ,"UI_chongwudan02.px"			//UI_chongwudan02
		 ,"UI_chongwu_bg.px"			//UI_chongwu_bg
		 ,"ui_daditu_effect005.px"			//ui_daditu_effect005
		 ,"UI_dexing.px"			//UI_dexing
		 ,"UI_fabao_bglight.px"			//UI_fabao_bglight
		 ,"UI_FuHuoAnNiu.px"			//UI_FuHuoAnNiu
		 ,"UI_jiahao.px"			//UI_jiahao
		 ,"UI_jifeidian_flash.px"			//UI_jifeidian_flash
		 ,"UI_jinbiORzuanshi.px"			//UI_jinbiORzuanshi
		 ,"UI_JinJie_JiNeng.px"			//UI_JinJie_JiNeng
		 ,"UI_jinjie_light01.px"			//UI_jinjie_light01
		 ,"UI_jubaopen_yueka.px"			//UI_jubaopen_yueka
		 ,"UI_jubaopen_zhouka.px"			//UI_jubaopen_zhouka
		 ,"UI_juese_jiesuo.px"			//UI_juese_jiesuo
		 ,"UI_libao_chaozhilibao.px"			//UI_libao_chaozhilibao
		 ,"UI_libao_haohualibao.px"			//UI_libao_haohualibao
		 ,"UI_libao_xiangyaolibao.px"			//UI_libao_xiangyaolibao
		 ,"UI_lVUP_button01.px"			//UI_lVUP_button01
		 ,"UI_lVUP_button02.px"			//UI_lVUP_button02
		 ,"UI_LVUP_jindutiao.px"			//UI_LVUP_jindutiao
		 ,"UI_LVUP_light01.px"			//UI_LVUP_light01
		 ,"UI_lVUP_SJL.px"			//UI_lVUP_SJL
		 ,"ui_main_juqing.px"			//ui_main_juqing
		 ,"ui_main_tiaozhan.px"			//ui_main_tiaozhan
		 ,"ui_main_wuxian.px"			//ui_main_wuxian
		 ,"UI_map_effect.px"			//UI_map_effect
		 ,"UI_map_pao.px"			//UI_map_pao
		 ,"UI_map_pao1.px"			//UI_map_pao1
		 ,"UI_qiandao_duihuakuang.px"			//UI_qiandao_duihuakuang
		 ,"UI_rankup_flash.px"			//UI_rankup_flash
		 ,"UI_shangcheng_button01.px"			//UI_shangcheng_button01
		 ,"UI_shengli_button01.px"			//UI_shengli_button01
		 ,"UI_shengli_point01.px"			//UI_shengli_point01
		 ,"ui_teach_finger.px"			//ui_teach_finger
		 ,"UI_teach_jiesuan.px"			//UI_teach_jiesuan
		 ,"UI_tongguanJL_boom.px"			//UI_tongguanJL_boom
		 ,"UI_xunbao1.px"			//UI_xunbao1
		 ,"UI_xunbao10.px"			//UI_xunbao10
		 ,"UI_xunbao2.px"			//UI_xunbao2
		 ,"UI_xunbao_button10.px"			//UI_xunbao_button10
		 ,"UI_xunbao_frame.px"			//UI_xunbao_frame
		 ,"UI_zanting_chaozhilibao.px"			//UI_zanting_chaozhilibao
	};
	/**
	 * Folder prefix with a capital "UI" and a lower-case "particle". On case-sensitive storage,
	 * such as Android assets, it must match the folder's spelling exactly.
	 */
	public final static String UIPARTICLE_PATH = "UIparticle/";
	/**
	 * First index. Each constant equals its entry's position, so inserting a name before
	 * bombstar.px would move UIPARTICLE_UI_ZANTING_CHAOZHILIBAO from 63 to 64.
	 */
	public final static int UIPARTICLE_BOMBSTAR = 0;//bombstar
	public final static int UIPARTICLE_CHENGJIU_JIESSUO = 1;//ChengJiu_JieSsuo
	public final static int UIPARTICLE_MAPSUO1 = 2;//mapsuo1
	public final static int UIPARTICLE_MAPSUO2 = 3;//mapsuo2
	public final static int UIPARTICLE_ORANGEPOINTAPPEAR = 4;//Orangepointappear
	public final static int UIPARTICLE_PK_FAGUANG = 5;//PK_FaGuang
	public final static int UIPARTICLE_UI_BOX_OPEN = 6;//UI_box_open
	public final static int UIPARTICLE_UI_BOX_OPEN1 = 7;//UI_box_open1
	public final static int UIPARTICLE_UI_BUTTON_BEGIN = 8;//UI_button_begin
	public final static int UIPARTICLE_UI_BUTTON_JUBAOPEN = 9;//UI_button_jubaopen
	public final static int UIPARTICLE_UI_BUTTON_KEFU = 10;//UI_button_kefu
	public final static int UIPARTICLE_UI_BUTTON_LIBAO = 11;//UI_button_libao
	public final static int UIPARTICLE_UI_BUTTON_MIBAO = 12;//UI_button_mibao
	public final static int UIPARTICLE_UI_BUTTON_RENWU = 13;//UI_button_renwu
	public final static int UIPARTICLE_UI_BUTTON_SHANGDIAN = 14;//UI_button_shangdian
	public final static int UIPARTICLE_UI_BUTTON_XUNBAO = 15;//UI_button_xunbao
	public final static int UIPARTICLE_UI_BUYLUCK = 16;//UI_buyLuck
	public final static int UIPARTICLE_UI_BUYPROP = 17;//UI_buyprop
	public final static int UIPARTICLE_UI_BUYPROP_CHAOZHILIBAO = 18;//UI_buyprop_chaozhilibao
	public final static int UIPARTICLE_UI_BUYPROP_GOUMAI = 19;//UI_buyprop_goumai
	public final static int UIPARTICLE_UI_BUYPROP_HAOHUALIBAO = 20;//UI_buyprop_haohualibao
	public final static int UIPARTICLE_UI_CHONGWUDAN01 = 21;//UI_chongwudan01
	public final static int UIPARTICLE_UI_CHONGWUDAN02 = 22;//UI_chongwudan02
	public final static int UIPARTICLE_UI_CHONGWU_BG = 23;//UI_chongwu_bg
	public final static int UIPARTICLE_UI_DADITU_EFFECT005 = 24;//ui_daditu_effect005
	public final static int UIPARTICLE_UI_DEXING = 25;//UI_dexing
	public final static int UIPARTICLE_UI_FABAO_BGLIGHT = 26;//UI_fabao_bglight
	public final static int UIPARTICLE_UI_FUHUOANNIU = 27;//UI_FuHuoAnNiu
	public final static int UIPARTICLE_UI_JIAHAO = 28;//UI_jiahao
	public final static int UIPARTICLE_UI_JIFEIDIAN_FLASH = 29;//UI_jifeidian_flash
	public final static int UIPARTICLE_UI_JINBIORZUANSHI = 30;//UI_jinbiORzuanshi
	public final static int UIPARTICLE_UI_JINJIE_JINENG = 31;//UI_JinJie_JiNeng
	public final static int UIPARTICLE_UI_JINJIE_LIGHT01 = 32;//UI_jinjie_light01
	public final static int UIPARTICLE_UI_JUBAOPEN_YUEKA = 33;//UI_jubaopen_yueka
	public final static int UIPARTICLE_UI_JUBAOPEN_ZHOUKA = 34;//UI_jubaopen_zhouka
	public final static int UIPARTICLE_UI_JUESE_JIESUO = 35;//UI_juese_jiesuo
	public final static int UIPARTICLE_UI_LIBAO_CHAOZHILIBAO = 36;//UI_libao_chaozhilibao
	public final static int UIPARTICLE_UI_LIBAO_HAOHUALIBAO = 37;//UI_libao_haohualibao
	public final static int UIPARTICLE_UI_LIBAO_XIANGYAOLIBAO = 38;//UI_libao_xiangyaolibao
	/**
	 * The file is UI_lVUP_button01.px with a lower-case l, while UI_LVUP_jindutiao.px (41) uses an
	 * upper-case L. Upper-casing hides that difference in the constant names, so file names cannot
	 * be rebuilt from the constants.
	 */
	public final static int UIPARTICLE_UI_LVUP_BUTTON01 = 39;//UI_lVUP_button01
	public final static int UIPARTICLE_UI_LVUP_BUTTON02 = 40;//UI_lVUP_button02
	public final static int UIPARTICLE_UI_LVUP_JINDUTIAO = 41;//UI_LVUP_jindutiao
	public final static int UIPARTICLE_UI_LVUP_LIGHT01 = 42;//UI_LVUP_light01
	public final static int UIPARTICLE_UI_LVUP_SJL = 43;//UI_lVUP_SJL
	public final static int UIPARTICLE_UI_MAIN_JUQING = 44;//ui_main_juqing
	public final static int UIPARTICLE_UI_MAIN_TIAOZHAN = 45;//ui_main_tiaozhan
	public final static int UIPARTICLE_UI_MAIN_WUXIAN = 46;//ui_main_wuxian
	public final static int UIPARTICLE_UI_MAP_EFFECT = 47;//UI_map_effect
	public final static int UIPARTICLE_UI_MAP_PAO = 48;//UI_map_pao
	public final static int UIPARTICLE_UI_MAP_PAO1 = 49;//UI_map_pao1
	public final static int UIPARTICLE_UI_QIANDAO_DUIHUAKUANG = 50;//UI_qiandao_duihuakuang
	public final static int UIPARTICLE_UI_RANKUP_FLASH = 51;//UI_rankup_flash
	public final static int UIPARTICLE_UI_SHANGCHENG_BUTTON01 = 52;//UI_shangcheng_button01
	public final static int UIPARTICLE_UI_SHENGLI_BUTTON01 = 53;//UI_shengli_button01
	public final static int UIPARTICLE_UI_SHENGLI_POINT01 = 54;//UI_shengli_point01
	public final static int UIPARTICLE_UI_TEACH_FINGER = 55;//ui_teach_finger
	public final static int UIPARTICLE_UI_TEACH_JIESUAN = 56;//UI_teach_jiesuan
	public final static int UIPARTICLE_UI_TONGGUANJL_BOOM = 57;//UI_tongguanJL_boom
	public final static int UIPARTICLE_UI_XUNBAO1 = 58;//UI_xunbao1
	public final static int UIPARTICLE_UI_XUNBAO10 = 59;//UI_xunbao10
	public final static int UIPARTICLE_UI_XUNBAO2 = 60;//UI_xunbao2
	public final static int UIPARTICLE_UI_XUNBAO_BUTTON10 = 61;//UI_xunbao_button10
	public final static int UIPARTICLE_UI_XUNBAO_FRAME = 62;//UI_xunbao_frame
	/**
	 * Last valid index. UIPARTICLE_NAME.length is 64.
	 */
	public final static int UIPARTICLE_UI_ZANTING_CHAOZHILIBAO = 63;//UI_zanting_chaozhilibao
	
	/**
	 * Each row is {first image index, end index, pack name}, indexing imageNameStr. The start is
	 * inclusive and the end exclusive: row {"0","11","activeValue"} covers IMG_ACTIVEVALUE0 (0)
	 * through IMG_ACTIVEVALUE9 (10), eleven images. Each row's end equals the next row's start, so
	 * the rows tile indices 0 to 644 with no gap or overlap. Inserting an image inside a pack
	 * means raising that row's end and every later start and end by one. The bounds are decimal
	 * strings, so they must be parsed to int before they can index anything, and a typo shows up
	 * only when parsed. Membership is by range alone, not by name: shop13 to shop23 sit in the
	 * public pack, and the bg10 pack holds bgj0 to bgj2.
	 */
	public final static String[][] packNameStr =						//包分割
	{
			 {"0","11","activeValue"}			//activeValue
			,{"11","14","bg10"}			//bg10
			,{"14","17","bg3"}			//bg3
			,{"17","20","bg4"}			//bg4
			,{"20","23","bg7"}			//bg7
			,{"23","26","bg8"}			//bg8
			,{"26","29","bg9"}			//bg9
			,{"29","31","bgsky"}			//bgsky
			,{"31","92","button"}			//button
			,{"92","186","character"}			//character
			,{"186","208","cover"}			//cover
			,{"208","248","equipment"}			//equipment
			,{"248","268","fabao"}			//fabao
			,{"268","279","frag"}			//frag
			,{"279","325","gift"}			//gift
			,{"325","349","guanggao"}			//guanggao
			,{"349","354","head"}			//head
			,{"354","370","helpAndAbout"}			//helpAndAbout
			,{"370","378","infernoMap"}			//infernoMap
			,{"378","411","jchd"}			//jchd
			,{"411","416","jiaoxue"}			//jiaoxue
			,{"416","418","licai"}			//licai
			,{"418","424","lucKDraw"}			//lucKDraw
			,{"424","433","normalMap"}			//normalMap
			,{"433","441","notice"}			//notice
			,{"441","455","number"}			//number
			,{"455","488","pet"}			//pet
			,{"488","511","public"}			//public
			,{"511","519","rankingList"}			//rankingList
			,{"519","524","resurrection"}			//resurrection
			,{"524","553","settlement"}			//settlement
			,{"553","565","shop"}			//shop
			,{"565","567","signIn"}			//signIn
			,{"567","575","tihuan"}			//tihuan
			,{"575","581","treasureHunt"}			//treasureHunt
			,{"581","612","treasureIcon"}			//treasureIcon
			,{"612","618","xiaomi"}			//xiaomi
			,{"618","628","zhanshi"}			//zhanshi
			,{"628","645","zhuabaoxiang"}			//zhuabaoxiang
	} ;
	/**
	 * PACK_ constants are row numbers in packNameStr, not image indices. This is row 0: images 0
	 * to 10, eleven entries, activeValue0 through activeValue9, with activeValue10 at index 2
	 * because of string order.
	 */
	public final static int PACK_ACTIVEVALUE = 0;//activeValue
	/**
	 * Row 1: images 11 to 13, bgj0 to bgj2. The pack name does not appear in its image names.
	 */
	public final static int PACK_BG10 = 1;//bg10
	/**
	 * Row 2: images 14 to 16, bgc0 to bgc2.
	 */
	public final static int PACK_BG3 = 2;//bg3
	/**
	 * Row 3: images 17 to 19, bgd0 to bgd2. This is unrelated to SOUND_BG4, which indexes the
	 * sound list.
	 */
	public final static int PACK_BG4 = 3;//bg4
	/**
	 * Row 4: images 20 to 22, bgg0 to bgg2.
	 */
	public final static int PACK_BG7 = 4;//bg7
	/**
	 * Row 5: images 23 to 25, bgh0 to bgh2.
	 */
	public final static int PACK_BG8 = 5;//bg8
	/**
	 * Row 6: images 26 to 28, bgi0 to bgi2.
	 */
	public final static int PACK_BG9 = 6;//bg9
	/**
	 * Row 7: images 29 and 30, bgsky0 and bgsky1.
	 */
	public final static int PACK_BGSKY = 7;//bgsky
	/**
	 * Row 8: images 31 to 91, 61 button images.
	 */
	public final static int PACK_BUTTON = 8;//button
	/**
	 * Row 9: images 92 to 185, 94 images, the largest pack.
	 */
	public final static int PACK_CHARACTER = 9;//character
	/**
	 * Row 10: images 186 to 207, 22 images, including cover13 as a .jpg.
	 */
	public final static int PACK_COVER = 10;//cover
	/**
	 * Row 11: images 208 to 247, 40 images.
	 */
	public final static int PACK_EQUIPMENT = 11;//equipment
	/**
	 * Row 12: images 248 to 267, 20 images.
	 */
	public final static int PACK_FABAO = 12;//fabao
	/**
	 * Row 13: images 268 to 278, 11 images.
	 */
	public final static int PACK_FRAG = 13;//frag
	/**
	 * Row 14: images 279 to 324, 46 images. gift36 is not among them; it sits in the tihuan pack
	 * at 567.
	 */
	public final static int PACK_GIFT = 14;//gift
	/**
	 * Row 15: images 325 to 348, 24 images.
	 */
	public final static int PACK_GUANGGAO = 15;//guanggao
	/**
	 * Row 16: images 349 to 353, five images.
	 */
	public final static int PACK_HEAD = 16;//head
	/**
	 * Row 17: images 354 to 369, 16 images.
	 */
	public final static int PACK_HELPANDABOUT = 17;//helpAndAbout
	/**
	 * Row 18: images 370 to 377, eight images, inferno05 to inferno15 only. inferno00 to inferno04
	 * (647 to 651) fall in no pack.
	 */
	public final static int PACK_INFERNOMAP = 18;//infernoMap
	/**
	 * Row 19: images 378 to 410, 33 images under four prefixes: cj, jchd, jizi and yuandan. jchd7,
	 * jchd8 and yuandan00, 03, 04 and 07 belong to tihuan instead.
	 */
	public final static int PACK_JCHD = 19;//jchd
	/**
	 * Row 20: images 411 to 415, five images.
	 */
	public final static int PACK_JIAOXUE = 20;//jiaoxue
	/**
	 * Row 21: images 416 and 417, licai2 and licai3.
	 */
	public final static int PACK_LICAI = 21;//licai
	/**
	 * Row 22: images 418 to 423, six images. The pack name keeps its mixed case "lucKDraw", as do
	 * the image names.
	 */
	public final static int PACK_LUCKDRAW = 22;//lucKDraw
	/**
	 * Row 23: images 424 to 432, nine images. normal07, normal08, normal13 and normal14 lie past
	 * 645 and belong to no pack.
	 */
	public final static int PACK_NORMALMAP = 23;//normalMap
	/**
	 * Row 24: images 433 to 440, eight images. notice5 belongs to tihuan at 570.
	 */
	public final static int PACK_NOTICE = 24;//notice
	/**
	 * Row 25: images 441 to 454, 14 images.
	 */
	public final static int PACK_NUMBER = 25;//number
	/**
	 * Row 26: images 455 to 487, 33 images.
	 */
	public final static int PACK_PET = 26;//pet
	/**
	 * Row 27: images 488 to 510, 23 images: gonggao001, the public images, and shop13 to shop23.
	 */
	public final static int PACK_PUBLIC = 27;//public
	/**
	 * Row 28: images 511 to 518, eight images.
	 */
	public final static int PACK_RANKINGLIST = 28;//rankingList
	/**
	 * Row 29: images 519 to 523, five images.
	 */
	public final static int PACK_RESURRECTION = 29;//resurrection
	/**
	 * Row 30: images 524 to 552, 29 images.
	 */
	public final static int PACK_SETTLEMENT = 30;//settlement
	/**
	 * Row 31: images 553 to 564, twelve images. These are only the shop images not already placed
	 * in public.
	 */
	public final static int PACK_SHOP = 31;//shop
	/**
	 * Row 32: images 565 and 566, signIn1 and signIn2.
	 */
	public final static int PACK_SIGNIN = 32;//signIn
	/**
	 * Row 33: images 567 to 574, eight images drawn from other prefixes: gift36, jchd7, jchd8,
	 * notice5 and yuandan00, 03, 04, 07.
	 */
	public final static int PACK_TIHUAN = 33;//tihuan
	/**
	 * Row 34: images 575 to 580, six images.
	 */
	public final static int PACK_TREASUREHUNT = 34;//treasureHunt
	/**
	 * Row 35: images 581 to 611, 31 images.
	 */
	public final static int PACK_TREASUREICON = 35;//treasureIcon
	/**
	 * Row 36: images 612 to 617, six images.
	 */
	public final static int PACK_XIAOMI = 36;//xiaomi
	/**
	 * Row 37: images 618 to 627, ten images, starting with bg2.jpg ahead of the zhanshi images.
	 */
	public final static int PACK_ZHANSHI = 37;//zhanshi
	/**
	 * Row 38, the last: images 628 to 644, 17 images. Its end, 645, is where pack coverage stops;
	 * IMG_BG and everything after it is in no row.
	 */
	public final static int PACK_ZHUABAOXIANG = 38;//zhuabaoxiang
	
	/**
	 * Images are grouped by pack in the order of packNameStr, and within a pack they are ordered
	 * as strings. Numeric suffixes therefore do not follow index order: IMG_BUTTON10 is 33 while
	 * IMG_BUTTON2 is 42. Suffixes also skip (there is no button18), so an index cannot be computed
	 * from a suffix. Each entry carries its own extension. Most are .png, but cover13, bg2, bg,
	 * inferno00 to inferno04, normal07 and normal08 are .jpg, so the extension cannot be assumed.
	 * The last thirteen entries, from index 645, lie past the end of every pack range.
	 */
	public final static String[] imageNameStr = 						//图片
	{
			 "activeValue0.png"			//activeValue0
			,"activeValue1.png"			//activeValue1
			,"activeValue10.png"			//activeValue10
			,"activeValue2.png"			//activeValue2
			,"activeValue3.png"			//activeValue3
			,"activeValue4.png"			//activeValue4
			,"activeValue5.png"			//activeValue5
			,"activeValue6.png"			//activeValue6
			,"activeValue7.png"			//activeValue7
			,"activeValue8.png"			//activeValue8
			,"activeValue9.png"			//activeValue9
			,"bgj0.png"			//bgj0
			,"bgj1.png"			//bgj1
			,"bgj2.png"			//bgj2
			,"bgc0.png"			//bgc0
			,"bgc1.png"			//bgc1
			,"bgc2.png"			//bgc2
			,"bgd0.png"			//bgd0
			,"bgd1.png"			//bgd1
			,"bgd2.png"			//bgd2
			,"bgg0.png"			//bgg0
			,"bgg1.png"			//bgg1
			,"bgg2.png"			//bgg2
			,"bgh0.png"			//bgh0
			,"bgh1.png"			//bgh1
			,"bgh2.png"			//bgh2
			,"bgi0.png"			//bgi0
			,"bgi1.png"			//bgi1
			,"bgi2.png"			//bgi2
			,"bgsky0.png"			//bgsky0
			,"bgsky1.png"			//bgsky1
			,"button0.png"			//button0
			,"button1.png"			//button1
			,"button10.png"			//button10
			,"button11.png"			//button11
			,"button12.png"			//button12
			,"button13.png"			//button13
			,"button14.png"			//button14
			,"button15.png"			//button15
			,"button16.png"			//button16
			,"button17.png"			//button17
			,"button19.png"			//button19
			,"button2.png"			//button2
			,"button21.png"			//button21
			,"button22.png"			//button22
			,"button23.png"			//button23
			,"button24.png"			//button24
			,"button25.png"			//button25
			,"button26.png"			//button26
			,"button27.png"			//button27
			,"button28.png"			//button28
			,"button29.png"			//button29
			,"button3.png"			//button3
			,"button30.png"			//button30
			,"button31.png"			//button31
			,"button32.png"			//button32
			,"button33.png"			//button33
			,"button34.png"			//button34
			,"button35.png"			//button35
			,"button36.png"			//button36
			,"button37.png"			//button37
			,"button38.png"			//button38
			,"button39.png"			//button39
			,"button4.png"			//button4
			,"button40.png"			//button40
			,"button41.png"			//button41
			,"button42.png"			//button42
			,"button43.png"			//button43
			,"button45.png"			//button45
			,"button46.png"			//button46
			,"button47.png"			//button47
			,"button48.png"			//button48
			,"button49.png"			//button49
			,"button5.png"			//button5
			,"button50.png"			//button50
			,"button51.png"			//button51
			,"button52.png"			//button52
			,"button53.png"			//button53
			,"button54.png"			//button54
			,"button55.png"			//button55
			,"button56.png"			//button56
			,"button57.png"			//button57
			,"button58.png"			//button58
			,"button59.png"			//button59
			,"button6.png"			//button6
			,"button60.png"			//button60
			,"button61.png"			//button61
			,"button62.png"			//button62
			,"button63.png"			//button63
			,"button7.png"			//button7
			,"button8.png"			//button8
			,"button9.png"			//button9
			,"character103.png"			//character103
			,"character104.png"			//character104
			,"character105.png"			//character105
			,"character107.png"			//character107
			,"character108.png"			//character108
			,"character109.png"			//character109
			,"character10a.png"			//character10a
			,"character110.png"			//character110
			,"character111.png"			//character111
			,"character112.png"			//character112
			,"character113.png"			//character113
			,"character114.png"			//character114
			,"character115.png"			//character115
			,"character116.png"			//character116
			,"character118.png"			//character118
			,"character119.png"			//character119
			,"character11a.png"			//character11a
			,"character120.png"			//character120
			,"character121.png"			//character121
			,"character122.png"			//character122
			,"character123.png"			//character123
			,"character124.png"			//character124
			,"character125.png"			//character125
			,"character126.png"			//character126
			,"character127.png"			//character127
			,"character128.png"			//character128
			,"character129.png"			//character129
			,"character12a.png"			//character12a
			,"character130.png"			//character130
			,"character131.png"			//character131
			,"character132.png"			//character132
			,"character133.png"			//character133
			,"character134.png"			//character134
			,"character135.png"			//character135
			,"character136.png"			//character136
			,"character137.png"			//character137
			,"character138.png"			//character138
			,"character139.png"			//character139
			,"character13a.png"			//character13a
			,"character140.png"			//character140
			,"character141.png"			//character141
			,"character142.png"			//character142
			,"character143.png"			//character143
			,"character144.png"			//character144
			,"character145.png"			//character145
			,"character146.png"			//character146
			,"character147.png"			//character147
			,"character148.png"			//character148
			,"character149.png"			//character149
			,"character14a.png"			//character14a
			,"character15a.png"			//character15a
			,"character16a.png"			//character16a
			,"character17a.png"			//character17a
			,"character18a.png"			//character18a
			,"character19a.png"			//character19a
			,"character1a.png"			//character1a
			,"character20a.png"			//character20a
			,"character21a.png"			//character21a
			,"character22a.png"			//character22a
			,"character2a.png"			//character2a
			,"character3a.png"			//character3a
			,"character4a.png"			//character4a
			,"character51.png"			//character51
			,"character52.png"			//character52
			,"character54.png"			//character54
			,"character55.png"			//character55
			,"character56.png"			//character56
			,"character57.png"			//character57
			,"character58.png"			//character58
			,"character59.png"			//character59
			,"character5a.png"			//character5a
			,"character60.png"			//character60
			,"character65.png"			//character65
			,"character67.png"			//character67
			,"character6a.png"			//character6a
			,"character70.png"			//character70
			,"character74.png"			//character74
			,"character76.png"			//character76
			,"character77.png"			//character77
			,"character78.png"			//character78
			,"character79.png"			//character79
			,"character7a.png"			//character7a
			,"character80.png"			//character80
			,"character81.png"			//character81
			,"character82.png"			//character82
			,"character83.png"			//character83
			,"character8a.png"			//character8a
			,"character90.png"			//character90
			,"character91.png"			//character91
			,"character92.png"			//character92
			,"character93.png"			//character93
			,"character94.png"			//character94
			,"character95.png"			//character95
			,"character9a.png"			//character9a
			,"cover00.png"			//cover00
			,"cover01.png"			//cover01
			,"cover02.png"			//cover02
			,"cover03.png"			//cover03
			,"cover04.png"			//cover04
			,"cover05.png"			//cover05
			,"cover06.png"			//cover06
			,"cover07.png"			//cover07
			,"cover08.png"			//cover08
			,"cover09.png"			//cover09
			,"cover10.png"			//cover10
			,"cover11.png"			//cover11
			,"cover12.png"			//cover12
			,"cover122.png"			//cover122
			,"cover13.jpg"			//cover13
			,"cover14.png"			//cover14
			,"cover15.png"			//cover15
			,"cover16.png"			//cover16
			,"cover17.png"			//cover17
			,"cover18.png"			//cover18
			,"cover19.png"			//cover19
			,"cover1999.png"			//cover1999
			,"equipment0.png"			//equipment0
			,"equipment10.png"			//equipment10
			,"equipment11.png"			//equipment11
			,"equipment12.png"			//equipment12
			,"equipment13.png"			//equipment13
			,"equipment14.png"			//equipment14
			,"equipment16.png"			//equipment16
			,"equipment18.png"			//equipment18
			,"equipment19.png"			//equipment19
			,"equipment20.png"			//equipment20
			,"equipment21.png"			//equipment21
			,"equipment22.png"			//equipment22
			,"equipment23.png"			//equipment23
			,"equipment24.png"			//equipment24
			,"equipment25.png"			//equipment25
			,"equipment26.png"			//equipment26
			,"equipment27.png"			//equipment27
			,"equipment28.png"			//equipment28
			,"equipment29.png"			//equipment29
			,"equipment30.png"			//equipment30
			,"equipment31.png"			//equipment31
			,"equipment32.png"			//equipment32
			,"equipment33.png"			//equipment33
			,"equipment34.png"			//equipment34
			,"equipment35.png"			//equipment35
			,"equipment36.png"			//equipment36
			,"equipment37.png"			//equipment37
			,"equipment40.png"			//equipment40
			,"equipment41.png"			//equipment41
			,"equipment42.png"			//equipment42
			,"equipment43.png"			//equipment43
			,"equipment44.png"			//equipment44
			,"equipment45.png"			//equipment45
			,"equipment46.png"			//equipment46
			,"equipment47.png"			//equipment47
			,"equipment48.png"			//equipment48
			,"equipment49.png"			//equipment49
			,"equipment50.png"			//equipment50
			,"equipment51.png"			//equipment51
			,"equipment52.png"			//equipment52
			,"fabao0.png"			//fabao0
			,"fabao11.png"			//fabao11
			,"fabao12.png"			//fabao12
			,"fabao13.png"			//fabao13
			,"fabao14.png"			//fabao14
			,"fabao15.png"			//fabao15
			,"fabao16.png"			//fabao16
			,"fabao18.png"			//fabao18
			,"fabao19.png"			//fabao19
			,"fabao20.png"			//fabao20
			,"fabao21.png"			//fabao21
			,"fabao22.png"			//fabao22
			,"fabao23.png"			//fabao23
			,"fabao24.png"			//fabao24
			,"fabao25.png"			//fabao25
			,"fabao26.png"			//fabao26
			,"fabao27.png"			//fabao27
			,"fabao7.png"			//fabao7
			,"fabao8.png"			//fabao8
			,"fabao9.png"			//fabao9
			,"frag00.png"			//frag00
			,"frag01.png"			//frag01
			,"frag03.png"			//frag03
			,"frag04.png"			//frag04
			,"frag05.png"			//frag05
			,"frag06.png"			//frag06
			,"frag07.png"			//frag07
			,"frag08.png"			//frag08
			,"frag09.png"			//frag09
			,"frag10.png"			//frag10
			,"frag11.png"			//frag11
			,"gift06.png"			//gift06
			,"gift07.png"			//gift07
			,"gift08.png"			//gift08
			,"gift09.png"			//gift09
			,"gift10.png"			//gift10
			,"gift11.png"			//gift11
			,"gift12.png"			//gift12
			,"gift13.png"			//gift13
			,"gift14.png"			//gift14
			,"gift15.png"			//gift15
			,"gift16.png"			//gift16
			,"gift17.png"			//gift17
			,"gift18.png"			//gift18
			,"gift19.png"			//gift19
			,"gift20.png"			//gift20
			,"gift21.png"			//gift21
			,"gift22.png"			//gift22
			,"gift24.png"			//gift24
			,"gift25.png"			//gift25
			,"gift26.png"			//gift26
			,"gift27.png"			//gift27
			,"gift28.png"			//gift28
			,"gift29.png"			//gift29
			,"gift30.png"			//gift30
			,"gift31.png"			//gift31
			,"gift32.png"			//gift32
			,"gift33.png"			//gift33
			,"gift34.png"			//gift34
			,"gift35.png"			//gift35
			,"gift37.png"			//gift37
			,"gift38.png"			//gift38
			,"gift39.png"			//gift39
			,"gift40.png"			//gift40
			,"gift41.png"			//gift41
			,"gift42.png"			//gift42
			,"gift43.png"			//gift43
			,"gift44.png"			//gift44
			,"gift45.png"			//gift45
			,"gift46.png"			//gift46
			,"gift47.png"			//gift47
			,"gift48.png"			//gift48
			,"gift49.png"			//gift49
			,"gift50.png"			//gift50
			,"gift51.png"			//gift51
			,"gift52.png"			//gift52
			,"gift53.png"			//gift53
			,"guanggao0.png"			//guanggao0
			,"guanggao1.png"			//guanggao1
			,"guanggao10.png"			//guanggao10
			,"guanggao11.png"			//guanggao11
			,"guanggao12.png"			//guanggao12
			,"guanggao13.png"			//guanggao13
			,"guanggao14.png"			//guanggao14
			,"guanggao15.png"			//guanggao15
			,"guanggao16.png"			//guanggao16
			,"guanggao17.png"			//guanggao17
			,"guanggao18.png"			//guanggao18
			,"guanggao19.png"			//guanggao19
			,"guanggao2.png"			//guanggao2
			,"guanggao20.png"			//guanggao20
			,"guanggao21.png"			//guanggao21
			,"guanggao22.png"			//guanggao22
			,"guanggao23.png"			//guanggao23
			,"guanggao3.png"			//guanggao3
			,"guanggao4.png"			//guanggao4
			,"guanggao5.png"			//guanggao5
			,"guanggao6.png"			//guanggao6
			,"guanggao7.png"			//guanggao7
			,"guanggao8.png"			//guanggao8
			,"guanggao9.png"			//guanggao9
			,"head0.png"			//head0
			,"head1.png"			//head1
			,"head2.png"			//head2
			,"head3.png"			//head3
			,"head4.png"			//head4
			,"helpAndAbout0.png"			//helpAndAbout0
			,"helpAndAbout1.png"			//helpAndAbout1
			,"helpAndAbout10.png"			//helpAndAbout10
			,"helpAndAbout11.png"			//helpAndAbout11
			,"helpAndAbout12.png"			//helpAndAbout12
			,"helpAndAbout13.png"			//helpAndAbout13
			,"helpAndAbout14.png"			//helpAndAbout14
			,"helpAndAbout15.png"			//helpAndAbout15
			,"helpAndAbout2.png"			//helpAndAbout2
			,"helpAndAbout3.png"			//helpAndAbout3
			,"helpAndAbout4.png"			//helpAndAbout4
			,"helpAndAbout5.png"			//helpAndAbout5
			,"helpAndAbout6.png"			//helpAndAbout6
			,"helpAndAbout7.png"			//helpAndAbout7
			,"helpAndAbout8.png"			//helpAndAbout8
			,"helpAndAbout9.png"			//helpAndAbout9
			,"inferno05.png"			//inferno05
			,"inferno06.png"			//inferno06
			,"inferno07.png"			//inferno07
			,"inferno11.png"			//inferno11
			,"inferno12.png"			//inferno12
			,"inferno13.png"			//inferno13
			,"inferno14.png"			//inferno14
			,"inferno15.png"			//inferno15
			,"cj0.png"			//cj0
			,"cj1.png"			//cj1
			,"cj10.png"			//cj10
			,"cj11.png"			//cj11
			,"cj2.png"			//cj2
			,"cj3.png"			//cj3
			,"cj4.png"			//cj4
			,"cj5.png"			//cj5
			,"cj6.png"			//cj6
			,"cj7.png"			//cj7
			,"cj8.png"			//cj8
			,"cj9.png"			//cj9
			,"jchd0.png"			//jchd0
			,"jchd1.png"			//jchd1
			,"jchd2.png"			//jchd2
			,"jchd3.png"			//jchd3
			,"jizi02.png"			//jizi02
			,"jizi08.png"			//jizi08
			,"jizi09.png"			//jizi09
			,"jizi10.png"			//jizi10
			,"jizi11.png"			//jizi11
			,"yuandan01.png"			//yuandan01
			,"yuandan02.png"			//yuandan02
			,"yuandan05.png"			//yuandan05
			,"yuandan06.png"			//yuandan06
			,"yuandan08.png"			//yuandan08
			,"yuandan09.png"			//yuandan09
			,"yuandan10.png"			//yuandan10
			,"yuandan11.png"			//yuandan11
			,"yuandan12.png"			//yuandan12
			,"yuandan13.png"			//yuandan13
			,"yuandan14.png"			//yuandan14
			,"yuandan15.png"			//yuandan15
			,"jiaoxue002.png"			//jiaoxue002
			,"jiaoxue003.png"			//jiaoxue003
			,"jiaoxue004.png"			//jiaoxue004
			,"jiaoxue005.png"			//jiaoxue005
			,"jiaoxue006.png"			//jiaoxue006
			,"licai2.png"			//licai2
			,"licai3.png"			//licai3
			,"lucKDraw0.png"			//lucKDraw0
			,"lucKDraw1.png"			//lucKDraw1
			,"lucKDraw2.png"			//lucKDraw2
			,"lucKDraw3.png"			//lucKDraw3
			,"lucKDraw4.png"			//lucKDraw4
			,"lucKDraw5.png"			//lucKDraw5
			,"normal00.png"			//normal00
			,"normal02.png"			//normal02
			,"normal03.png"			//normal03
			,"normal04.png"			//normal04
			,"normal05.png"			//normal05
			,"normal06.png"			//normal06
			,"normal09.png"			//normal09
			,"normal10.png"			//normal10
			,"normal11.png"			//normal11
			,"notice1.png"			//notice1
			,"notice2.png"			//notice2
			,"notice3.png"			//notice3
			,"notice4.png"			//notice4
			,"notice6.png"			//notice6
			,"notice7.png"			//notice7
			,"notice8.png"			//notice8
			,"notice9.png"			//notice9
			,"number0.png"			//number0
			,"number1.png"			//number1
			,"number10.png"			//number10
			,"number11.png"			//number11
			,"number12.png"			//number12
			,"number13.png"			//number13
			,"number14.png"			//number14
			,"number15.png"			//number15
			,"number2.png"			//number2
			,"number3.png"			//number3
			,"number4.png"			//number4
			,"number5.png"			//number5
			,"number8.png"			//number8
			,"number9.png"			//number9
			,"pet0.png"			//pet0
			,"pet1.png"			//pet1
			,"pet10.png"			//pet10
			,"pet11.png"			//pet11
			,"pet12.png"			//pet12
			,"pet13.png"			//pet13
			,"pet14.png"			//pet14
			,"pet15.png"			//pet15
			,"pet16.png"			//pet16
			,"pet17.png"			//pet17
			,"pet18.png"			//pet18
			,"pet19.png"			//pet19
			,"pet20.png"			//pet20
			,"pet21.png"			//pet21
			,"pet22.png"			//pet22
			,"pet23.png"			//pet23
			,"pet24.png"			//pet24
			,"pet25.png"			//pet25
			,"pet26.png"			//pet26
			,"pet27.png"			//pet27
			,"pet28.png"			//pet28
			,"pet29.png"			//pet29
			,"pet30.png"			//pet30
			,"pet31.png"			//pet31
			,"pet32.png"			//pet32
			,"pet33.png"			//pet33
			,"pet34.png"			//pet34
			,"pet4.png"			//pet4
			,"pet5.png"			//pet5
			,"pet6.png"			//pet6
			,"pet7.png"			//pet7
			,"pet8.png"			//pet8
			,"pet9.png"			//pet9
			,"gonggao001.png"			//gonggao001
			,"public0.png"			//public0
			,"public001.png"			//public001
			,"public003.png"			//public003
			,"public004.png"			//public004
			,"public005.png"			//public005
			,"public006.png"			//public006
			,"public007.png"			//public007
			,"public008.png"			//public008
			,"public009.png"			//public009
			,"public010.png"			//public010
			,"public011.png"			//public011
			,"public012.png"			//public012
			,"public1.png"			//public1
			,"public2.png"			//public2
			,"shop13.png"			//shop13
			,"shop14.png"			//shop14
			,"shop15.png"			//shop15
			,"shop16.png"			//shop16
			,"shop17.png"			//shop17
			,"shop18.png"			//shop18
			,"shop19.png"			//shop19
			,"shop23.png"			//shop23
			,"rankingList1.png"			//rankingList1
			,"rankingList2.png"			//rankingList2
			,"rankingList3.png"			//rankingList3
			,"rankingList4.png"			//rankingList4
			,"rankingList5.png"			//rankingList5
			,"rankingList6.png"			//rankingList6
			,"rankingList7.png"			//rankingList7
			,"rankingList8.png"			//rankingList8
			,"resurrection0.png"			//resurrection0
			,"resurrection1.png"			//resurrection1
			,"resurrection2.png"			//resurrection2
			,"resurrection3.png"			//resurrection3
			,"resurrection4.png"			//resurrection4
			,"settlement.png"			//settlement
			,"settlement10.png"			//settlement10
			,"settlement11.png"			//settlement11
			,"settlement14.png"			//settlement14
			,"settlement17.png"			//settlement17
			,"settlement18.png"			//settlement18
			,"settlement19.png"			//settlement19
			,"settlement20.png"			//settlement20
			,"settlement21.png"			//settlement21
			,"settlement22.png"			//settlement22
			,"settlement23.png"			//settlement23
			,"settlement24.png"			//settlement24
			,"settlement25.png"			//settlement25
			,"settlement26.png"			//settlement26
			,"settlement27.png"			//settlement27
			,"settlement28.png"			//settlement28
			,"settlement29.png"			//settlement29
			,"settlement3.png"			//settlement3
			,"settlement30.png"			//settlement30
			,"settlement31.png"			//settlement31
			,"settlement32.png"			//settlement32
			,"settlement33.png"			//settlement33
			,"settlement34.png"			//settlement34
			,"settlement4.png"			//settlement4
			,"settlement5.png"			//settlement5
			,"settlement6.png"			//settlement6
			,"settlement7.png"			//settlement7
			,"settlement8.png"			//settlement8
			,"settlement9.png"			//settlement9
			,"shop0.png"			//shop0
			,"shop1.png"			//shop1
			,"shop11.png"			//shop11
			,"shop2.png"			//shop2
			,"shop20.png"			//shop20
			,"shop21.png"			//shop21
			,"shop22.png"			//shop22
			,"shop4.png"			//shop4
			,"shop5.png"			//shop5
			,"shop7.png"			//shop7
			,"shop8.png"			//shop8
			,"shop9.png"			//shop9
			,"signIn1.png"			//signIn1
			,"signIn2.png"			//signIn2
			,"gift36.png"			//gift36
			,"jchd7.png"			//jchd7
			,"jchd8.png"			//jchd8
			,"notice5.png"			//notice5
			,"yuandan00.png"			//yuandan00
			,"yuandan03.png"			//yuandan03
			,"yuandan04.png"			//yuandan04
			,"yuandan07.png"			//yuandan07
			,"treasureHunt2.png"			//treasureHunt2
			,"treasureHunt3.png"			//treasureHunt3
			,"treasureHunt4.png"			//treasureHunt4
			,"treasureHunt5.png"			//treasureHunt5
			,"treasureHunt7.png"			//treasureHunt7
			,"treasureHunt8.png"			//treasureHunt8
			,"treasureIcon0.png"			//treasureIcon0
			,"treasureIcon1.png"			//treasureIcon1
			,"treasureIcon10.png"			//treasureIcon10
			,"treasureIcon11.png"			//treasureIcon11
			,"treasureIcon12.png"			//treasureIcon12
			,"treasureIcon13.png"			//treasureIcon13
			,"treasureIcon14.png"			//treasureIcon14
			,"treasureIcon15.png"			//treasureIcon15
			,"treasureIcon16.png"			//treasureIcon16
			,"treasureIcon17.png"			//treasureIcon17
			,"treasureIcon18.png"			//treasureIcon18
			,"treasureIcon19.png"			//treasureIcon19
			,"treasureIcon2.png"			//treasureIcon2
			,"treasureIcon20.png"			//treasureIcon20
			,"treasureIcon21.png"			//treasureIcon21
			,"treasureIcon22.png"			//treasureIcon22
			,"treasureIcon23.png"			//treasureIcon23
			,"treasureIcon24.png"			//treasureIcon24
			,"treasureIcon25.png"			//treasureIcon25
			,"treasureIcon26.png"			//treasureIcon26
			,"treasureIcon27.png"			//treasureIcon27
			,"treasureIcon28.png"			//treasureIcon28
			,"treasureIcon29.png"			//treasureIcon29
			,"treasureIcon3.png"			//treasureIcon3
			,"treasureIcon30.png"			//treasureIcon30
			,"treasureIcon4.png"			//treasureIcon4
			,"treasureIcon5.png"			//treasureIcon5
			,"treasureIcon6.png"			//treasureIcon6
			,"treasureIcon7.png"			//treasureIcon7
			,"treasureIcon8.png"			//treasureIcon8
			,"treasureIcon9.png"			//treasureIcon9
			,"xiaomi1.png"			//xiaomi1
			,"xiaomi2.png"			//xiaomi2
			,"xiaomi3.png"			//xiaomi3
			,"xiaomi4.png"			//xiaomi4
			,"xiaomi5.png"			//xiaomi5
			,"xiaomi6.png"			//xiaomi6
			,"bg2.jpg"			//bg2
			,"zhanshi001.png"			//zhanshi001
			,"zhanshi005.png"			//zhanshi005
			,"zhanshi006.png"			//zhanshi006
			,"zhanshi007.png"			//zhanshi007
			,"zhanshi008.png"			//zhanshi008
			,"zhanshi009.png"			//zhanshi009
			,"zhanshi014.png"			//zhanshi014
			,"zhanshi021.png"			//zhanshi021
			,"zhanshi022.png"			//zhanshi022
			,"zhuabaoxiang001.png"			//zhuabaoxiang001
			,"zhuabaoxiang002.png"			//zhuabaoxiang002
			,"zhuabaoxiang004.png"			//zhuabaoxiang004
			,"zhuabaoxiang005.png"			//zhuabaoxiang005
			,"zhuabaoxiang006.png"			//zhuabaoxiang006
			,"zhuabaoxiang007.png"			//zhuabaoxiang007
			,"zhuabaoxiang008.png"			//zhuabaoxiang008
			,"zhuabaoxiang009.png"			//zhuabaoxiang009
			,"zhuabaoxiang011.png"			//zhuabaoxiang011
			,"zhuabaoxiang012.png"			//zhuabaoxiang012
			,"zhuabaoxiang013.png"			//zhuabaoxiang013
			,"zhuabaoxiang014.png"			//zhuabaoxiang014
			,"zhuabaoxiang015.png"			//zhuabaoxiang015
			,"zhuabaoxiang016.png"			//zhuabaoxiang016
			,"zhuabaoxiang017.png"			//zhuabaoxiang017
			,"zhuabaoxiang018.png"			//zhuabaoxiang018
			,"zhuabaoxiang019.png"			//zhuabaoxiang019
			,"bg.jpg"			//bg
			,"black.png"			//black
			,"inferno00.jpg"			//inferno00
			,"inferno01.jpg"			//inferno01
			,"inferno02.jpg"			//inferno02
			,"inferno03.jpg"			//inferno03
			,"inferno04.jpg"			//inferno04
			,"normal07.jpg"			//normal07
			,"normal08.jpg"			//normal08
			,"normal13.png"			//normal13
			,"normal14.png"			//normal14
			,"qblq.png"			//qblq
			,"zhonggao.png"			//zhonggao
	};
	/**
	 * IMG_ constants are positions in imageNameStr. Each pack's images are contiguous, so the
	 * constants of one pack run from its row's start to one below its end.
	 */
	public final static int IMG_ACTIVEVALUE0 = 0;//activeValue0
	public final static int IMG_ACTIVEVALUE1 = 1;//activeValue1
	public final static int IMG_ACTIVEVALUE10 = 2;//activeValue10
	public final static int IMG_ACTIVEVALUE2 = 3;//activeValue2
	public final static int IMG_ACTIVEVALUE3 = 4;//activeValue3
	public final static int IMG_ACTIVEVALUE4 = 5;//activeValue4
	public final static int IMG_ACTIVEVALUE5 = 6;//activeValue5
	public final static int IMG_ACTIVEVALUE6 = 7;//activeValue6
	public final static int IMG_ACTIVEVALUE7 = 8;//activeValue7
	public final static int IMG_ACTIVEVALUE8 = 9;//activeValue8
	public final static int IMG_ACTIVEVALUE9 = 10;//activeValue9
	/**
	 * bgj0 to bgj2 form the bg10 pack (row 1). The letter in the name, not the pack name,
	 * distinguishes the background sets.
	 */
	public final static int IMG_BGJ0 = 11;//bgj0
	public final static int IMG_BGJ1 = 12;//bgj1
	public final static int IMG_BGJ2 = 13;//bgj2
	/**
	 * The bgc images form the bg3 pack (row 2).
	 */
	public final static int IMG_BGC0 = 14;//bgc0
	public final static int IMG_BGC1 = 15;//bgc1
	public final static int IMG_BGC2 = 16;//bgc2
	/**
	 * The bgd images form the bg4 pack (row 3).
	 */
	public final static int IMG_BGD0 = 17;//bgd0
	public final static int IMG_BGD1 = 18;//bgd1
	public final static int IMG_BGD2 = 19;//bgd2
	/**
	 * The bgg images form the bg7 pack (row 4).
	 */
	public final static int IMG_BGG0 = 20;//bgg0
	public final static int IMG_BGG1 = 21;//bgg1
	public final static int IMG_BGG2 = 22;//bgg2
	/**
	 * The bgh images form the bg8 pack (row 5).
	 */
	public final static int IMG_BGH0 = 23;//bgh0
	public final static int IMG_BGH1 = 24;//bgh1
	public final static int IMG_BGH2 = 25;//bgh2
	/**
	 * The bgi images form the bg9 pack (row 6).
	 */
	public final static int IMG_BGI0 = 26;//bgi0
	public final static int IMG_BGI1 = 27;//bgi1
	public final static int IMG_BGI2 = 28;//bgi2
	public final static int IMG_BGSKY0 = 29;//bgsky0
	public final static int IMG_BGSKY1 = 30;//bgsky1
	/**
	 * First index of the button pack (row 8, 31 to 91).
	 */
	public final static int IMG_BUTTON0 = 31;//button0
	public final static int IMG_BUTTON1 = 32;//button1
	public final static int IMG_BUTTON10 = 33;//button10
	public final static int IMG_BUTTON11 = 34;//button11
	public final static int IMG_BUTTON12 = 35;//button12
	public final static int IMG_BUTTON13 = 36;//button13
	public final static int IMG_BUTTON14 = 37;//button14
	public final static int IMG_BUTTON15 = 38;//button15
	public final static int IMG_BUTTON16 = 39;//button16
	public final static int IMG_BUTTON17 = 40;//button17
	/**
	 * There is no button18, so button17 (40) and button19 (41) are neighbours. Suffix arithmetic
	 * does not give indices.
	 */
	public final static int IMG_BUTTON19 = 41;//button19
	/**
	 * button2 comes after button19 because names sort as strings, and the same holds for button3
	 * to button9 below.
	 */
	public final static int IMG_BUTTON2 = 42;//button2
	public final static int IMG_BUTTON21 = 43;//button21
	public final static int IMG_BUTTON22 = 44;//button22
	public final static int IMG_BUTTON23 = 45;//button23
	public final static int IMG_BUTTON24 = 46;//button24
	public final static int IMG_BUTTON25 = 47;//button25
	public final static int IMG_BUTTON26 = 48;//button26
	public final static int IMG_BUTTON27 = 49;//button27
	public final static int IMG_BUTTON28 = 50;//button28
	public final static int IMG_BUTTON29 = 51;//button29
	public final static int IMG_BUTTON3 = 52;//button3
	public final static int IMG_BUTTON30 = 53;//button30
	public final static int IMG_BUTTON31 = 54;//button31
	public final static int IMG_BUTTON32 = 55;//button32
	public final static int IMG_BUTTON33 = 56;//button33
	public final static int IMG_BUTTON34 = 57;//button34
	public final static int IMG_BUTTON35 = 58;//button35
	public final static int IMG_BUTTON36 = 59;//button36
	public final static int IMG_BUTTON37 = 60;//button37
	public final static int IMG_BUTTON38 = 61;//button38
	public final static int IMG_BUTTON39 = 62;//button39
	public final static int IMG_BUTTON4 = 63;//button4
	public final static int IMG_BUTTON40 = 64;//button40
	public final static int IMG_BUTTON41 = 65;//button41
	public final static int IMG_BUTTON42 = 66;//button42
	public final static int IMG_BUTTON43 = 67;//button43
	public final static int IMG_BUTTON45 = 68;//button45
	public final static int IMG_BUTTON46 = 69;//button46
	public final static int IMG_BUTTON47 = 70;//button47
	public final static int IMG_BUTTON48 = 71;//button48
	public final static int IMG_BUTTON49 = 72;//button49
	public final static int IMG_BUTTON5 = 73;//button5
	public final static int IMG_BUTTON50 = 74;//button50
	public final static int IMG_BUTTON51 = 75;//button51
	public final static int IMG_BUTTON52 = 76;//button52
	public final static int IMG_BUTTON53 = 77;//button53
	public final static int IMG_BUTTON54 = 78;//button54
	public final static int IMG_BUTTON55 = 79;//button55
	public final static int IMG_BUTTON56 = 80;//button56
	public final static int IMG_BUTTON57 = 81;//button57
	public final static int IMG_BUTTON58 = 82;//button58
	public final static int IMG_BUTTON59 = 83;//button59
	public final static int IMG_BUTTON6 = 84;//button6
	public final static int IMG_BUTTON60 = 85;//button60
	public final static int IMG_BUTTON61 = 86;//button61
	public final static int IMG_BUTTON62 = 87;//button62
	public final static int IMG_BUTTON63 = 88;//button63
	public final static int IMG_BUTTON7 = 89;//button7
	public final static int IMG_BUTTON8 = 90;//button8
	public final static int IMG_BUTTON9 = 91;//button9
	/**
	 * First index of the character pack (row 9, 92 to 185).
	 */
	public final static int IMG_CHARACTER103 = 92;//character103
	public final static int IMG_CHARACTER104 = 93;//character104
	public final static int IMG_CHARACTER105 = 94;//character105
	public final static int IMG_CHARACTER107 = 95;//character107
	public final static int IMG_CHARACTER108 = 96;//character108
	public final static int IMG_CHARACTER109 = 97;//character109
	/**
	 * character10a sorts after character109, since letters follow digits in string order.
	 */
	public final static int IMG_CHARACTER10A = 98;//character10a
	public final static int IMG_CHARACTER110 = 99;//character110
	public final static int IMG_CHARACTER111 = 100;//character111
	public final static int IMG_CHARACTER112 = 101;//character112
	public final static int IMG_CHARACTER113 = 102;//character113
	public final static int IMG_CHARACTER114 = 103;//character114
	public final static int IMG_CHARACTER115 = 104;//character115
	public final static int IMG_CHARACTER116 = 105;//character116
	public final static int IMG_CHARACTER118 = 106;//character118
	public final static int IMG_CHARACTER119 = 107;//character119
	public final static int IMG_CHARACTER11A = 108;//character11a
	public final static int IMG_CHARACTER120 = 109;//character120
	public final static int IMG_CHARACTER121 = 110;//character121
	public final static int IMG_CHARACTER122 = 111;//character122
	public final static int IMG_CHARACTER123 = 112;//character123
	public final static int IMG_CHARACTER124 = 113;//character124
	public final static int IMG_CHARACTER125 = 114;//character125
	public final static int IMG_CHARACTER126 = 115;//character126
	public final static int IMG_CHARACTER127 = 116;//character127
	public final static int IMG_CHARACTER128 = 117;//character128
	public final static int IMG_CHARACTER129 = 118;//character129
	public final static int IMG_CHARACTER12A = 119;//character12a
	public final static int IMG_CHARACTER130 = 120;//character130
	public final static int IMG_CHARACTER131 = 121;//character131
	public final static int IMG_CHARACTER132 = 122;//character132
	public final static int IMG_CHARACTER133 = 123;//character133
	public final static int IMG_CHARACTER134 = 124;//character134
	public final static int IMG_CHARACTER135 = 125;//character135
	public final static int IMG_CHARACTER136 = 126;//character136
	public final static int IMG_CHARACTER137 = 127;//character137
	public final static int IMG_CHARACTER138 = 128;//character138
	public final static int IMG_CHARACTER139 = 129;//character139
	public final static int IMG_CHARACTER13A = 130;//character13a
	public final static int IMG_CHARACTER140 = 131;//character140
	public final static int IMG_CHARACTER141 = 132;//character141
	public final static int IMG_CHARACTER142 = 133;//character142
	public final static int IMG_CHARACTER143 = 134;//character143
	public final static int IMG_CHARACTER144 = 135;//character144
	public final static int IMG_CHARACTER145 = 136;//character145
	public final static int IMG_CHARACTER146 = 137;//character146
	public final static int IMG_CHARACTER147 = 138;//character147
	public final static int IMG_CHARACTER148 = 139;//character148
	public final static int IMG_CHARACTER149 = 140;//character149
	public final static int IMG_CHARACTER14A = 141;//character14a
	public final static int IMG_CHARACTER15A = 142;//character15a
	public final static int IMG_CHARACTER16A = 143;//character16a
	public final static int IMG_CHARACTER17A = 144;//character17a
	public final static int IMG_CHARACTER18A = 145;//character18a
	public final static int IMG_CHARACTER19A = 146;//character19a
	public final static int IMG_CHARACTER1A = 147;//character1a
	public final static int IMG_CHARACTER20A = 148;//character20a
	public final static int IMG_CHARACTER21A = 149;//character21a
	public final static int IMG_CHARACTER22A = 150;//character22a
	public final static int IMG_CHARACTER2A = 151;//character2a
	public final static int IMG_CHARACTER3A = 152;//character3a
	public final static int IMG_CHARACTER4A = 153;//character4a
	public final static int IMG_CHARACTER51 = 154;//character51
	public final static int IMG_CHARACTER52 = 155;//character52
	public final static int IMG_CHARACTER54 = 156;//character54
	public final static int IMG_CHARACTER55 = 157;//character55
	public final static int IMG_CHARACTER56 = 158;//character56
	public final static int IMG_CHARACTER57 = 159;//character57
	public final static int IMG_CHARACTER58 = 160;//character58
	public final static int IMG_CHARACTER59 = 161;//character59
	public final static int IMG_CHARACTER5A = 162;//character5a
	public final static int IMG_CHARACTER60 = 163;//character60
	public final static int IMG_CHARACTER65 = 164;//character65
	public final static int IMG_CHARACTER67 = 165;//character67
	public final static int IMG_CHARACTER6A = 166;//character6a
	public final static int IMG_CHARACTER70 = 167;//character70
	public final static int IMG_CHARACTER74 = 168;//character74
	public final static int IMG_CHARACTER76 = 169;//character76
	public final static int IMG_CHARACTER77 = 170;//character77
	public final static int IMG_CHARACTER78 = 171;//character78
	public final static int IMG_CHARACTER79 = 172;//character79
	public final static int IMG_CHARACTER7A = 173;//character7a
	public final static int IMG_CHARACTER80 = 174;//character80
	public final static int IMG_CHARACTER81 = 175;//character81
	public final static int IMG_CHARACTER82 = 176;//character82
	public final static int IMG_CHARACTER83 = 177;//character83
	public final static int IMG_CHARACTER8A = 178;//character8a
	public final static int IMG_CHARACTER90 = 179;//character90
	public final static int IMG_CHARACTER91 = 180;//character91
	public final static int IMG_CHARACTER92 = 181;//character92
	public final static int IMG_CHARACTER93 = 182;//character93
	public final static int IMG_CHARACTER94 = 183;//character94
	public final static int IMG_CHARACTER95 = 184;//character95
	public final static int IMG_CHARACTER9A = 185;//character9a
	/**
	 * First index of the cover pack (row 10, 186 to 207).
	 */
	public final static int IMG_COVER00 = 186;//cover00
	public final static int IMG_COVER01 = 187;//cover01
	public final static int IMG_COVER02 = 188;//cover02
	public final static int IMG_COVER03 = 189;//cover03
	public final static int IMG_COVER04 = 190;//cover04
	public final static int IMG_COVER05 = 191;//cover05
	public final static int IMG_COVER06 = 192;//cover06
	public final static int IMG_COVER07 = 193;//cover07
	public final static int IMG_COVER08 = 194;//cover08
	public final static int IMG_COVER09 = 195;//cover09
	public final static int IMG_COVER10 = 196;//cover10
	public final static int IMG_COVER11 = 197;//cover11
	public final static int IMG_COVER12 = 198;//cover12
	public final static int IMG_COVER122 = 199;//cover122
	/**
	 * This entry is cover13.jpg, the only .jpg in its pack.
	 */
	public final static int IMG_COVER13 = 200;//cover13
	public final static int IMG_COVER14 = 201;//cover14
	public final static int IMG_COVER15 = 202;//cover15
	public final static int IMG_COVER16 = 203;//cover16
	public final static int IMG_COVER17 = 204;//cover17
	public final static int IMG_COVER18 = 205;//cover18
	public final static int IMG_COVER19 = 206;//cover19
	public final static int IMG_COVER1999 = 207;//cover1999
	/**
	 * First index of the equipment pack (row 11, 208 to 247).
	 */
	public final static int IMG_EQUIPMENT0 = 208;//equipment0
	public final static int IMG_EQUIPMENT10 = 209;//equipment10
	public final static int IMG_EQUIPMENT11 = 210;//equipment11
	public final static int IMG_EQUIPMENT12 = 211;//equipment12
	public final static int IMG_EQUIPMENT13 = 212;//equipment13
	public final static int IMG_EQUIPMENT14 = 213;//equipment14
	public final static int IMG_EQUIPMENT16 = 214;//equipment16
	public final static int IMG_EQUIPMENT18 = 215;//equipment18
	public final static int IMG_EQUIPMENT19 = 216;//equipment19
	public final static int IMG_EQUIPMENT20 = 217;//equipment20
	public final static int IMG_EQUIPMENT21 = 218;//equipment21
	public final static int IMG_EQUIPMENT22 = 219;//equipment22
	public final static int IMG_EQUIPMENT23 = 220;//equipment23
	public final static int IMG_EQUIPMENT24 = 221;//equipment24
	public final static int IMG_EQUIPMENT25 = 222;//equipment25
	public final static int IMG_EQUIPMENT26 = 223;//equipment26
	public final static int IMG_EQUIPMENT27 = 224;//equipment27
	public final static int IMG_EQUIPMENT28 = 225;//equipment28
	public final static int IMG_EQUIPMENT29 = 226;//equipment29
	public final static int IMG_EQUIPMENT30 = 227;//equipment30
	public final static int IMG_EQUIPMENT31 = 228;//equipment31
	public final static int IMG_EQUIPMENT32 = 229;//equipment32
	public final static int IMG_EQUIPMENT33 = 230;//equipment33
	public final static int IMG_EQUIPMENT34 = 231;//equipment34
	public final static int IMG_EQUIPMENT35 = 232;//equipment35
	public final static int IMG_EQUIPMENT36 = 233;//equipment36
	public final static int IMG_EQUIPMENT37 = 234;//equipment37
	public final static int IMG_EQUIPMENT40 = 235;//equipment40
	public final static int IMG_EQUIPMENT41 = 236;//equipment41
	public final static int IMG_EQUIPMENT42 = 237;//equipment42
	public final static int IMG_EQUIPMENT43 = 238;//equipment43
	public final static int IMG_EQUIPMENT44 = 239;//equipment44
	public final static int IMG_EQUIPMENT45 = 240;//equipment45
	public final static int IMG_EQUIPMENT46 = 241;//equipment46
	public final static int IMG_EQUIPMENT47 = 242;//equipment47
	public final static int IMG_EQUIPMENT48 = 243;//equipment48
	public final static int IMG_EQUIPMENT49 = 244;//equipment49
	public final static int IMG_EQUIPMENT50 = 245;//equipment50
	public final static int IMG_EQUIPMENT51 = 246;//equipment51
	public final static int IMG_EQUIPMENT52 = 247;//equipment52
	public final static int IMG_FABAO0 = 248;//fabao0
	public final static int IMG_FABAO11 = 249;//fabao11
	public final static int IMG_FABAO12 = 250;//fabao12
	public final static int IMG_FABAO13 = 251;//fabao13
	public final static int IMG_FABAO14 = 252;//fabao14
	public final static int IMG_FABAO15 = 253;//fabao15
	public final static int IMG_FABAO16 = 254;//fabao16
	public final static int IMG_FABAO18 = 255;//fabao18
	public final static int IMG_FABAO19 = 256;//fabao19
	public final static int IMG_FABAO20 = 257;//fabao20
	public final static int IMG_FABAO21 = 258;//fabao21
	public final static int IMG_FABAO22 = 259;//fabao22
	public final static int IMG_FABAO23 = 260;//fabao23
	public final static int IMG_FABAO24 = 261;//fabao24
	public final static int IMG_FABAO25 = 262;//fabao25
	public final static int IMG_FABAO26 = 263;//fabao26
	public final static int IMG_FABAO27 = 264;//fabao27
	public final static int IMG_FABAO7 = 265;//fabao7
	public final static int IMG_FABAO8 = 266;//fabao8
	public final static int IMG_FABAO9 = 267;//fabao9
	public final static int IMG_FRAG00 = 268;//frag00
	public final static int IMG_FRAG01 = 269;//frag01
	public final static int IMG_FRAG03 = 270;//frag03
	public final static int IMG_FRAG04 = 271;//frag04
	public final static int IMG_FRAG05 = 272;//frag05
	public final static int IMG_FRAG06 = 273;//frag06
	public final static int IMG_FRAG07 = 274;//frag07
	public final static int IMG_FRAG08 = 275;//frag08
	public final static int IMG_FRAG09 = 276;//frag09
	public final static int IMG_FRAG10 = 277;//frag10
	public final static int IMG_FRAG11 = 278;//frag11
	/**
	 * First index of the gift pack (row 14). gift23 and gift36 are absent here; gift36 is at 567
	 * in tihuan.
	 */
	public final static int IMG_GIFT06 = 279;//gift06
	public final static int IMG_GIFT07 = 280;//gift07
	public final static int IMG_GIFT08 = 281;//gift08
	public final static int IMG_GIFT09 = 282;//gift09
	public final static int IMG_GIFT10 = 283;//gift10
	public final static int IMG_GIFT11 = 284;//gift11
	public final static int IMG_GIFT12 = 285;//gift12
	public final static int IMG_GIFT13 = 286;//gift13
	public final static int IMG_GIFT14 = 287;//gift14
	public final static int IMG_GIFT15 = 288;//gift15
	public final static int IMG_GIFT16 = 289;//gift16
	public final static int IMG_GIFT17 = 290;//gift17
	public final static int IMG_GIFT18 = 291;//gift18
	public final static int IMG_GIFT19 = 292;//gift19
	public final static int IMG_GIFT20 = 293;//gift20
	public final static int IMG_GIFT21 = 294;//gift21
	public final static int IMG_GIFT22 = 295;//gift22
	public final static int IMG_GIFT24 = 296;//gift24
	public final static int IMG_GIFT25 = 297;//gift25
	public final static int IMG_GIFT26 = 298;//gift26
	public final static int IMG_GIFT27 = 299;//gift27
	public final static int IMG_GIFT28 = 300;//gift28
	public final static int IMG_GIFT29 = 301;//gift29
	public final static int IMG_GIFT30 = 302;//gift30
	public final static int IMG_GIFT31 = 303;//gift31
	public final static int IMG_GIFT32 = 304;//gift32
	public final static int IMG_GIFT33 = 305;//gift33
	public final static int IMG_GIFT34 = 306;//gift34
	public final static int IMG_GIFT35 = 307;//gift35
	public final static int IMG_GIFT37 = 308;//gift37
	public final static int IMG_GIFT38 = 309;//gift38
	public final static int IMG_GIFT39 = 310;//gift39
	public final static int IMG_GIFT40 = 311;//gift40
	public final static int IMG_GIFT41 = 312;//gift41
	public final static int IMG_GIFT42 = 313;//gift42
	public final static int IMG_GIFT43 = 314;//gift43
	public final static int IMG_GIFT44 = 315;//gift44
	public final static int IMG_GIFT45 = 316;//gift45
	public final static int IMG_GIFT46 = 317;//gift46
	public final static int IMG_GIFT47 = 318;//gift47
	public final static int IMG_GIFT48 = 319;//gift48
	public final static int IMG_GIFT49 = 320;//gift49
	public final static int IMG_GIFT50 = 321;//gift50
	public final static int IMG_GIFT51 = 322;//gift51
	public final static int IMG_GIFT52 = 323;//gift52
	public final static int IMG_GIFT53 = 324;//gift53
	public final static int IMG_GUANGGAO0 = 325;//guanggao0
	public final static int IMG_GUANGGAO1 = 326;//guanggao1
	public final static int IMG_GUANGGAO10 = 327;//guanggao10
	public final static int IMG_GUANGGAO11 = 328;//guanggao11
	public final static int IMG_GUANGGAO12 = 329;//guanggao12
	public final static int IMG_GUANGGAO13 = 330;//guanggao13
	public final static int IMG_GUANGGAO14 = 331;//guanggao14
	public final static int IMG_GUANGGAO15 = 332;//guanggao15
	public final static int IMG_GUANGGAO16 = 333;//guanggao16
	public final static int IMG_GUANGGAO17 = 334;//guanggao17
	public final static int IMG_GUANGGAO18 = 335;//guanggao18
	public final static int IMG_GUANGGAO19 = 336;//guanggao19
	public final static int IMG_GUANGGAO2 = 337;//guanggao2
	public final static int IMG_GUANGGAO20 = 338;//guanggao20
	public final static int IMG_GUANGGAO21 = 339;//guanggao21
	public final static int IMG_GUANGGAO22 = 340;//guanggao22
	public final static int IMG_GUANGGAO23 = 341;//guanggao23
	public final static int IMG_GUANGGAO3 = 342;//guanggao3
	public final static int IMG_GUANGGAO4 = 343;//guanggao4
	public final static int IMG_GUANGGAO5 = 344;//guanggao5
	public final static int IMG_GUANGGAO6 = 345;//guanggao6
	public final static int IMG_GUANGGAO7 = 346;//guanggao7
	public final static int IMG_GUANGGAO8 = 347;//guanggao8
	public final static int IMG_GUANGGAO9 = 348;//guanggao9
	public final static int IMG_HEAD0 = 349;//head0
	public final static int IMG_HEAD1 = 350;//head1
	public final static int IMG_HEAD2 = 351;//head2
	public final static int IMG_HEAD3 = 352;//head3
	public final static int IMG_HEAD4 = 353;//head4
	public final static int IMG_HELPANDABOUT0 = 354;//helpAndAbout0
	public final static int IMG_HELPANDABOUT1 = 355;//helpAndAbout1
	public final static int IMG_HELPANDABOUT10 = 356;//helpAndAbout10
	public final static int IMG_HELPANDABOUT11 = 357;//helpAndAbout11
	public final static int IMG_HELPANDABOUT12 = 358;//helpAndAbout12
	public final static int IMG_HELPANDABOUT13 = 359;//helpAndAbout13
	public final static int IMG_HELPANDABOUT14 = 360;//helpAndAbout14
	public final static int IMG_HELPANDABOUT15 = 361;//helpAndAbout15
	public final static int IMG_HELPANDABOUT2 = 362;//helpAndAbout2
	public final static int IMG_HELPANDABOUT3 = 363;//helpAndAbout3
	public final static int IMG_HELPANDABOUT4 = 364;//helpAndAbout4
	public final static int IMG_HELPANDABOUT5 = 365;//helpAndAbout5
	public final static int IMG_HELPANDABOUT6 = 366;//helpAndAbout6
	public final static int IMG_HELPANDABOUT7 = 367;//helpAndAbout7
	public final static int IMG_HELPANDABOUT8 = 368;//helpAndAbout8
	public final static int IMG_HELPANDABOUT9 = 369;//helpAndAbout9
	/**
	 * First index of the infernoMap pack (row 18). The pack starts at inferno05; inferno00 to
	 * inferno04 are at 647 to 651 outside every pack.
	 */
	public final static int IMG_INFERNO05 = 370;//inferno05
	public final static int IMG_INFERNO06 = 371;//inferno06
	public final static int IMG_INFERNO07 = 372;//inferno07
	public final static int IMG_INFERNO11 = 373;//inferno11
	public final static int IMG_INFERNO12 = 374;//inferno12
	public final static int IMG_INFERNO13 = 375;//inferno13
	public final static int IMG_INFERNO14 = 376;//inferno14
	public final static int IMG_INFERNO15 = 377;//inferno15
	/**
	 * The jchd pack (row 19, 378 to 410) starts with the cj images, not with jchd0.
	 */
	public final static int IMG_CJ0 = 378;//cj0
	public final static int IMG_CJ1 = 379;//cj1
	public final static int IMG_CJ10 = 380;//cj10
	public final static int IMG_CJ11 = 381;//cj11
	public final static int IMG_CJ2 = 382;//cj2
	public final static int IMG_CJ3 = 383;//cj3
	public final static int IMG_CJ4 = 384;//cj4
	public final static int IMG_CJ5 = 385;//cj5
	public final static int IMG_CJ6 = 386;//cj6
	public final static int IMG_CJ7 = 387;//cj7
	public final static int IMG_CJ8 = 388;//cj8
	public final static int IMG_CJ9 = 389;//cj9
	public final static int IMG_JCHD0 = 390;//jchd0
	public final static int IMG_JCHD1 = 391;//jchd1
	public final static int IMG_JCHD2 = 392;//jchd2
	public final static int IMG_JCHD3 = 393;//jchd3
	public final static int IMG_JIZI02 = 394;//jizi02
	public final static int IMG_JIZI08 = 395;//jizi08
	public final static int IMG_JIZI09 = 396;//jizi09
	public final static int IMG_JIZI10 = 397;//jizi10
	public final static int IMG_JIZI11 = 398;//jizi11
	/**
	 * The yuandan images from here to 410 still belong to the jchd pack.
	 */
	public final static int IMG_YUANDAN01 = 399;//yuandan01
	public final static int IMG_YUANDAN02 = 400;//yuandan02
	public final static int IMG_YUANDAN05 = 401;//yuandan05
	public final static int IMG_YUANDAN06 = 402;//yuandan06
	public final static int IMG_YUANDAN08 = 403;//yuandan08
	public final static int IMG_YUANDAN09 = 404;//yuandan09
	public final static int IMG_YUANDAN10 = 405;//yuandan10
	public final static int IMG_YUANDAN11 = 406;//yuandan11
	public final static int IMG_YUANDAN12 = 407;//yuandan12
	public final static int IMG_YUANDAN13 = 408;//yuandan13
	public final static int IMG_YUANDAN14 = 409;//yuandan14
	public final static int IMG_YUANDAN15 = 410;//yuandan15
	public final static int IMG_JIAOXUE002 = 411;//jiaoxue002
	public final static int IMG_JIAOXUE003 = 412;//jiaoxue003
	public final static int IMG_JIAOXUE004 = 413;//jiaoxue004
	public final static int IMG_JIAOXUE005 = 414;//jiaoxue005
	public final static int IMG_JIAOXUE006 = 415;//jiaoxue006
	public final static int IMG_LICAI2 = 416;//licai2
	public final static int IMG_LICAI3 = 417;//licai3
	public final static int IMG_LUCKDRAW0 = 418;//lucKDraw0
	public final static int IMG_LUCKDRAW1 = 419;//lucKDraw1
	public final static int IMG_LUCKDRAW2 = 420;//lucKDraw2
	public final static int IMG_LUCKDRAW3 = 421;//lucKDraw3
	public final static int IMG_LUCKDRAW4 = 422;//lucKDraw4
	public final static int IMG_LUCKDRAW5 = 423;//lucKDraw5
	/**
	 * First index of the normalMap pack (row 23, 424 to 432).
	 */
	public final static int IMG_NORMAL00 = 424;//normal00
	public final static int IMG_NORMAL02 = 425;//normal02
	public final static int IMG_NORMAL03 = 426;//normal03
	public final static int IMG_NORMAL04 = 427;//normal04
	public final static int IMG_NORMAL05 = 428;//normal05
	public final static int IMG_NORMAL06 = 429;//normal06
	public final static int IMG_NORMAL09 = 430;//normal09
	public final static int IMG_NORMAL10 = 431;//normal10
	public final static int IMG_NORMAL11 = 432;//normal11
	public final static int IMG_NOTICE1 = 433;//notice1
	public final static int IMG_NOTICE2 = 434;//notice2
	public final static int IMG_NOTICE3 = 435;//notice3
	public final static int IMG_NOTICE4 = 436;//notice4
	public final static int IMG_NOTICE6 = 437;//notice6
	public final static int IMG_NOTICE7 = 438;//notice7
	public final static int IMG_NOTICE8 = 439;//notice8
	public final static int IMG_NOTICE9 = 440;//notice9
	public final static int IMG_NUMBER0 = 441;//number0
	public final static int IMG_NUMBER1 = 442;//number1
	public final static int IMG_NUMBER10 = 443;//number10
	public final static int IMG_NUMBER11 = 444;//number11
	public final static int IMG_NUMBER12 = 445;//number12
	public final static int IMG_NUMBER13 = 446;//number13
	public final static int IMG_NUMBER14 = 447;//number14
	public final static int IMG_NUMBER15 = 448;//number15
	public final static int IMG_NUMBER2 = 449;//number2
	public final static int IMG_NUMBER3 = 450;//number3
	public final static int IMG_NUMBER4 = 451;//number4
	public final static int IMG_NUMBER5 = 452;//number5
	public final static int IMG_NUMBER8 = 453;//number8
	public final static int IMG_NUMBER9 = 454;//number9
	public final static int IMG_PET0 = 455;//pet0
	public final static int IMG_PET1 = 456;//pet1
	public final static int IMG_PET10 = 457;//pet10
	public final static int IMG_PET11 = 458;//pet11
	public final static int IMG_PET12 = 459;//pet12
	public final static int IMG_PET13 = 460;//pet13
	public final static int IMG_PET14 = 461;//pet14
	public final static int IMG_PET15 = 462;//pet15
	public final static int IMG_PET16 = 463;//pet16
	public final static int IMG_PET17 = 464;//pet17
	public final static int IMG_PET18 = 465;//pet18
	public final static int IMG_PET19 = 466;//pet19
	public final static int IMG_PET20 = 467;//pet20
	public final static int IMG_PET21 = 468;//pet21
	public final static int IMG_PET22 = 469;//pet22
	public final static int IMG_PET23 = 470;//pet23
	public final static int IMG_PET24 = 471;//pet24
	public final static int IMG_PET25 = 472;//pet25
	public final static int IMG_PET26 = 473;//pet26
	public final static int IMG_PET27 = 474;//pet27
	public final static int IMG_PET28 = 475;//pet28
	public final static int IMG_PET29 = 476;//pet29
	public final static int IMG_PET30 = 477;//pet30
	public final static int IMG_PET31 = 478;//pet31
	public final static int IMG_PET32 = 479;//pet32
	public final static int IMG_PET33 = 480;//pet33
	public final static int IMG_PET34 = 481;//pet34
	public final static int IMG_PET4 = 482;//pet4
	public final static int IMG_PET5 = 483;//pet5
	public final static int IMG_PET6 = 484;//pet6
	public final static int IMG_PET7 = 485;//pet7
	public final static int IMG_PET8 = 486;//pet8
	public final static int IMG_PET9 = 487;//pet9
	/**
	 * The public pack (row 27) starts with gonggao001, ahead of the public images.
	 */
	public final static int IMG_GONGGAO001 = 488;//gonggao001
	public final static int IMG_PUBLIC0 = 489;//public0
	public final static int IMG_PUBLIC001 = 490;//public001
	public final static int IMG_PUBLIC003 = 491;//public003
	public final static int IMG_PUBLIC004 = 492;//public004
	public final static int IMG_PUBLIC005 = 493;//public005
	public final static int IMG_PUBLIC006 = 494;//public006
	public final static int IMG_PUBLIC007 = 495;//public007
	public final static int IMG_PUBLIC008 = 496;//public008
	public final static int IMG_PUBLIC009 = 497;//public009
	public final static int IMG_PUBLIC010 = 498;//public010
	public final static int IMG_PUBLIC011 = 499;//public011
	public final static int IMG_PUBLIC012 = 500;//public012
	public final static int IMG_PUBLIC1 = 501;//public1
	public final static int IMG_PUBLIC2 = 502;//public2
	/**
	 * shop13 to shop23 (503 to 510) are the tail of the public pack, not part of the shop pack at
	 * 553.
	 */
	public final static int IMG_SHOP13 = 503;//shop13
	public final static int IMG_SHOP14 = 504;//shop14
	public final static int IMG_SHOP15 = 505;//shop15
	public final static int IMG_SHOP16 = 506;//shop16
	public final static int IMG_SHOP17 = 507;//shop17
	public final static int IMG_SHOP18 = 508;//shop18
	public final static int IMG_SHOP19 = 509;//shop19
	public final static int IMG_SHOP23 = 510;//shop23
	public final static int IMG_RANKINGLIST1 = 511;//rankingList1
	public final static int IMG_RANKINGLIST2 = 512;//rankingList2
	public final static int IMG_RANKINGLIST3 = 513;//rankingList3
	public final static int IMG_RANKINGLIST4 = 514;//rankingList4
	public final static int IMG_RANKINGLIST5 = 515;//rankingList5
	public final static int IMG_RANKINGLIST6 = 516;//rankingList6
	public final static int IMG_RANKINGLIST7 = 517;//rankingList7
	public final static int IMG_RANKINGLIST8 = 518;//rankingList8
	public final static int IMG_RESURRECTION0 = 519;//resurrection0
	public final static int IMG_RESURRECTION1 = 520;//resurrection1
	public final static int IMG_RESURRECTION2 = 521;//resurrection2
	public final static int IMG_RESURRECTION3 = 522;//resurrection3
	public final static int IMG_RESURRECTION4 = 523;//resurrection4
	/**
	 * The file is settlement.png with no suffix. It sorts first in its pack because '.' precedes
	 * the digits.
	 */
	public final static int IMG_SETTLEMENT = 524;//settlement
	public final static int IMG_SETTLEMENT10 = 525;//settlement10
	public final static int IMG_SETTLEMENT11 = 526;//settlement11
	public final static int IMG_SETTLEMENT14 = 527;//settlement14
	public final static int IMG_SETTLEMENT17 = 528;//settlement17
	public final static int IMG_SETTLEMENT18 = 529;//settlement18
	public final static int IMG_SETTLEMENT19 = 530;//settlement19
	public final static int IMG_SETTLEMENT20 = 531;//settlement20
	public final static int IMG_SETTLEMENT21 = 532;//settlement21
	public final static int IMG_SETTLEMENT22 = 533;//settlement22
	public final static int IMG_SETTLEMENT23 = 534;//settlement23
	public final static int IMG_SETTLEMENT24 = 535;//settlement24
	public final static int IMG_SETTLEMENT25 = 536;//settlement25
	public final static int IMG_SETTLEMENT26 = 537;//settlement26
	public final static int IMG_SETTLEMENT27 = 538;//settlement27
	public final static int IMG_SETTLEMENT28 = 539;//settlement28
	public final static int IMG_SETTLEMENT29 = 540;//settlement29
	public final static int IMG_SETTLEMENT3 = 541;//settlement3
	public final static int IMG_SETTLEMENT30 = 542;//settlement30
	public final static int IMG_SETTLEMENT31 = 543;//settlement31
	public final static int IMG_SETTLEMENT32 = 544;//settlement32
	public final static int IMG_SETTLEMENT33 = 545;//settlement33
	public final static int IMG_SETTLEMENT34 = 546;//settlement34
	public final static int IMG_SETTLEMENT4 = 547;//settlement4
	public final static int IMG_SETTLEMENT5 = 548;//settlement5
	public final static int IMG_SETTLEMENT6 = 549;//settlement6
	public final static int IMG_SETTLEMENT7 = 550;//settlement7
	public final static int IMG_SETTLEMENT8 = 551;//settlement8
	public final static int IMG_SETTLEMENT9 = 552;//settlement9
	/**
	 * First index of the shop pack (row 31, 553 to 564).
	 */
	public final static int IMG_SHOP0 = 553;//shop0
	public final static int IMG_SHOP1 = 554;//shop1
	public final static int IMG_SHOP11 = 555;//shop11
	public final static int IMG_SHOP2 = 556;//shop2
	public final static int IMG_SHOP20 = 557;//shop20
	public final static int IMG_SHOP21 = 558;//shop21
	public final static int IMG_SHOP22 = 559;//shop22
	public final static int IMG_SHOP4 = 560;//shop4
	public final static int IMG_SHOP5 = 561;//shop5
	public final static int IMG_SHOP7 = 562;//shop7
	public final static int IMG_SHOP8 = 563;//shop8
	public final static int IMG_SHOP9 = 564;//shop9
	public final static int IMG_SIGNIN1 = 565;//signIn1
	public final static int IMG_SIGNIN2 = 566;//signIn2
	/**
	 * The tihuan pack (row 33, 567 to 574) starts here, with images named after other packs.
	 */
	public final static int IMG_GIFT36 = 567;//gift36
	public final static int IMG_JCHD7 = 568;//jchd7
	public final static int IMG_JCHD8 = 569;//jchd8
	public final static int IMG_NOTICE5 = 570;//notice5
	public final static int IMG_YUANDAN00 = 571;//yuandan00
	public final static int IMG_YUANDAN03 = 572;//yuandan03
	public final static int IMG_YUANDAN04 = 573;//yuandan04
	public final static int IMG_YUANDAN07 = 574;//yuandan07
	public final static int IMG_TREASUREHUNT2 = 575;//treasureHunt2
	public final static int IMG_TREASUREHUNT3 = 576;//treasureHunt3
	public final static int IMG_TREASUREHUNT4 = 577;//treasureHunt4
	public final static int IMG_TREASUREHUNT5 = 578;//treasureHunt5
	public final static int IMG_TREASUREHUNT7 = 579;//treasureHunt7
	public final static int IMG_TREASUREHUNT8 = 580;//treasureHunt8
	public final static int IMG_TREASUREICON0 = 581;//treasureIcon0
	public final static int IMG_TREASUREICON1 = 582;//treasureIcon1
	public final static int IMG_TREASUREICON10 = 583;//treasureIcon10
	public final static int IMG_TREASUREICON11 = 584;//treasureIcon11
	public final static int IMG_TREASUREICON12 = 585;//treasureIcon12
	public final static int IMG_TREASUREICON13 = 586;//treasureIcon13
	public final static int IMG_TREASUREICON14 = 587;//treasureIcon14
	public final static int IMG_TREASUREICON15 = 588;//treasureIcon15
	public final static int IMG_TREASUREICON16 = 589;//treasureIcon16
	public final static int IMG_TREASUREICON17 = 590;//treasureIcon17
	public final static int IMG_TREASUREICON18 = 591;//treasureIcon18
	public final static int IMG_TREASUREICON19 = 592;//treasureIcon19
	public final static int IMG_TREASUREICON2 = 593;//treasureIcon2
	public final static int IMG_TREASUREICON20 = 594;//treasureIcon20
	public final static int IMG_TREASUREICON21 = 595;//treasureIcon21
	public final static int IMG_TREASUREICON22 = 596;//treasureIcon22
	public final static int IMG_TREASUREICON23 = 597;//treasureIcon23
	public final static int IMG_TREASUREICON24 = 598;//treasureIcon24
	public final static int IMG_TREASUREICON25 = 599;//treasureIcon25
	public final static int IMG_TREASUREICON26 = 600;//treasureIcon26
	public final static int IMG_TREASUREICON27 = 601;//treasureIcon27
	public final static int IMG_TREASUREICON28 = 602;//treasureIcon28
	public final static int IMG_TREASUREICON29 = 603;//treasureIcon29
	public final static int IMG_TREASUREICON3 = 604;//treasureIcon3
	public final static int IMG_TREASUREICON30 = 605;//treasureIcon30
	public final static int IMG_TREASUREICON4 = 606;//treasureIcon4
	public final static int IMG_TREASUREICON5 = 607;//treasureIcon5
	public final static int IMG_TREASUREICON6 = 608;//treasureIcon6
	public final static int IMG_TREASUREICON7 = 609;//treasureIcon7
	public final static int IMG_TREASUREICON8 = 610;//treasureIcon8
	public final static int IMG_TREASUREICON9 = 611;//treasureIcon9
	public final static int IMG_XIAOMI1 = 612;//xiaomi1
	public final static int IMG_XIAOMI2 = 613;//xiaomi2
	public final static int IMG_XIAOMI3 = 614;//xiaomi3
	public final static int IMG_XIAOMI4 = 615;//xiaomi4
	public final static int IMG_XIAOMI5 = 616;//xiaomi5
	public final static int IMG_XIAOMI6 = 617;//xiaomi6
	/**
	 * bg2.jpg is the first image of the zhanshi pack (row 37), despite its name.
	 */
	public final static int IMG_BG2 = 618;//bg2
	public final static int IMG_ZHANSHI001 = 619;//zhanshi001
	public final static int IMG_ZHANSHI005 = 620;//zhanshi005
	public final static int IMG_ZHANSHI006 = 621;//zhanshi006
	public final static int IMG_ZHANSHI007 = 622;//zhanshi007
	public final static int IMG_ZHANSHI008 = 623;//zhanshi008
	public final static int IMG_ZHANSHI009 = 624;//zhanshi009
	public final static int IMG_ZHANSHI014 = 625;//zhanshi014
	public final static int IMG_ZHANSHI021 = 626;//zhanshi021
	public final static int IMG_ZHANSHI022 = 627;//zhanshi022
	public final static int IMG_ZHUABAOXIANG001 = 628;//zhuabaoxiang001
	public final static int IMG_ZHUABAOXIANG002 = 629;//zhuabaoxiang002
	public final static int IMG_ZHUABAOXIANG004 = 630;//zhuabaoxiang004
	public final static int IMG_ZHUABAOXIANG005 = 631;//zhuabaoxiang005
	public final static int IMG_ZHUABAOXIANG006 = 632;//zhuabaoxiang006
	public final static int IMG_ZHUABAOXIANG007 = 633;//zhuabaoxiang007
	public final static int IMG_ZHUABAOXIANG008 = 634;//zhuabaoxiang008
	public final static int IMG_ZHUABAOXIANG009 = 635;//zhuabaoxiang009
	public final static int IMG_ZHUABAOXIANG011 = 636;//zhuabaoxiang011
	public final static int IMG_ZHUABAOXIANG012 = 637;//zhuabaoxiang012
	public final static int IMG_ZHUABAOXIANG013 = 638;//zhuabaoxiang013
	public final static int IMG_ZHUABAOXIANG014 = 639;//zhuabaoxiang014
	public final static int IMG_ZHUABAOXIANG015 = 640;//zhuabaoxiang015
	public final static int IMG_ZHUABAOXIANG016 = 641;//zhuabaoxiang016
	public final static int IMG_ZHUABAOXIANG017 = 642;//zhuabaoxiang017
	public final static int IMG_ZHUABAOXIANG018 = 643;//zhuabaoxiang018
	public final static int IMG_ZHUABAOXIANG019 = 644;//zhuabaoxiang019
	/**
	 * From here to 657, images lie outside every packNameStr range. Any lookup that goes through a
	 * pack row will not find them.
	 */
	public final static int IMG_BG = 645;//bg
	public final static int IMG_BLACK = 646;//black
	/**
	 * inferno00 to inferno04 are .jpg and sit apart from the infernoMap pack (370 to 377).
	 */
	public final static int IMG_INFERNO00 = 647;//inferno00
	public final static int IMG_INFERNO01 = 648;//inferno01
	public final static int IMG_INFERNO02 = 649;//inferno02
	public final static int IMG_INFERNO03 = 650;//inferno03
	public final static int IMG_INFERNO04 = 651;//inferno04
	/**
	 * normal07 and normal08 are .jpg, and normal13 and normal14 are .png. All four sit apart from
	 * the normalMap pack (424 to 432).
	 */
	public final static int IMG_NORMAL07 = 652;//normal07
	public final static int IMG_NORMAL08 = 653;//normal08
	public final static int IMG_NORMAL13 = 654;//normal13
	public final static int IMG_NORMAL14 = 655;//normal14
	public final static int IMG_QBLQ = 656;//qblq
	public final static int IMG_ZHONGGAO = 657;//zhonggao
	/**
	 * Must equal imageNameStr.length and stay one past IMG_ZHONGGAO (657). It is a separate
	 * literal, not read from the array, so adding or removing an image means updating it by hand
	 * along with every later IMG_ constant.
	 */
	public final static int IMG_LEN = 658;//number of images in imageNameStr
	
}
