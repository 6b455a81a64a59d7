/*
 * Builds one lookup table that turns brace-wrapped numeric tokens, "{1}" through "{162}", into
 * Android mipmap resource IDs. The public string constants name each token. The static initializer
 * fills the shared map once, when the class is initialized, and the private helper performs each
 * insertion. Callers read the public static field emoticonMap and look up a token to get the
 * resource ID to show for it. No instance is ever created: all state lives in that one static map,
 * which holds entries only after class initialization has run.
 */
package com.selviro.brocast.utils;

import com.selviro.brocast.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, so callers reach both the token constants and the map through the class
 * name. The table needs no object to be created.
 */
public class EmoticonMap {
    /**
     * Shared table from token text to resource ID, filled by the static block below. The explicit
     * null initializer runs before that block because static initializers execute in textual
     * order. If this declaration were moved below the block, it would reset the filled map to
     * null. The field is public and not final, so any code can replace it or add and remove
     * entries, and every later lookup sees that change. Reading this field triggers class
     * initialization, so a caller first reading it gets the filled map.
     */
    public static Map<String, Integer> emoticonMap = null;

    /**
     * These token strings are compile-time constants. A reference such as EmoticonMap.EMOTICON_1
     * from another class is inlined where it is compiled, so it does not by itself initialize this
     * class or build the map. Each token is the decimal number wrapped in curly braces, with no
     * padding or spaces. So "{1}" is a key, while "{01}" or "{ 1}" is not, and lookups must match
     * the text exactly.
     */
    public static final String EMOTICON_1 = "{1}";
    public static final String EMOTICON_2 = "{2}";
    public static final String EMOTICON_3 = "{3}";
    public static final String EMOTICON_4 = "{4}";
    public static final String EMOTICON_5 = "{5}";
    public static final String EMOTICON_6 = "{6}";
    public static final String EMOTICON_7 = "{7}";
    public static final String EMOTICON_8 = "{8}";
    public static final String EMOTICON_9 = "{9}";
    public static final String EMOTICON_10 = "{10}";
    public static final String EMOTICON_11 = "{11}";
    public static final String EMOTICON_12 = "{12}";
    public static final String EMOTICON_13 = "{13}";
    public static final String EMOTICON_14 = "{14}";
    public static final String EMOTICON_15 = "{15}";
    public static final String EMOTICON_16 = "{16}";
    public static final String EMOTICON_17 = "{17}";
    public static final String EMOTICON_18 = "{18}";
    public static final String EMOTICON_19 = "{19}";
    public static final String EMOTICON_20 = "{20}";
    public static final String EMOTICON_21 = "{21}";
    public static final String EMOTICON_22 = "{22}";
    public static final String EMOTICON_23 = "{23}";
    public static final String EMOTICON_24 = "{24}";
    public static final String EMOTICON_25 = "{25}";
    public static final String EMOTICON_26 = "{26}";
    public static final String EMOTICON_27 = "{27}";
    public static final String EMOTICON_28 = "{28}";
    public static final String EMOTICON_29 = "{29}";
    public static final String EMOTICON_30 = "{30}";
    public static final String EMOTICON_31 = "{31}";
    public static final String EMOTICON_32 = "{32}";
    public static final String EMOTICON_33 = "{33}";
    public static final String EMOTICON_34 = "{34}";
    public static final String EMOTICON_35 = "{35}";
    public static final String EMOTICON_36 = "{36}";
    public static final String EMOTICON_37 = "{37}";
    public static final String EMOTICON_38 = "{38}";
    public static final String EMOTICON_39 = "{39}";
    public static final String EMOTICON_40 = "{40}";
    public static final String EMOTICON_41 = "{41}";
    public static final String EMOTICON_42 = "{42}";
    public static final String EMOTICON_43 = "{43}";
    public static final String EMOTICON_44 = "{44}";
    public static final String EMOTICON_45 = "{45}";
    public static final String EMOTICON_46 = "{46}";
    public static final String EMOTICON_47 = "{47}";
    public static final String EMOTICON_48 = "{48}";
    public static final String EMOTICON_49 = "{49}";
    public static final String EMOTICON_50 = "{50}";
    public static final String EMOTICON_51 = "{51}";

    /**
     * The numbering continues without gaps from the group above. In each constant, the number in
     * its name matches the digits inside its braces. That same number is the suffix of the mipmap
     * resource it is paired with in the static block.
     */
    public static final String EMOTICON_52 = "{52}";
    public static final String EMOTICON_53 = "{53}";
    public static final String EMOTICON_54 = "{54}";
    public static final String EMOTICON_55 = "{55}";
    public static final String EMOTICON_56 = "{56}";
    public static final String EMOTICON_57 = "{57}";
    public static final String EMOTICON_58 = "{58}";
    public static final String EMOTICON_59 = "{59}";
    public static final String EMOTICON_60 = "{60}";
    public static final String EMOTICON_61 = "{61}";
    public static final String EMOTICON_62 = "{62}";
    public static final String EMOTICON_63 = "{63}";
    public static final String EMOTICON_64 = "{64}";
    public static final String EMOTICON_65 = "{65}";
    public static final String EMOTICON_66 = "{66}";
    public static final String EMOTICON_67 = "{67}";
    public static final String EMOTICON_68 = "{68}";
    public static final String EMOTICON_69 = "{69}";
    public static final String EMOTICON_70 = "{70}";
    public static final String EMOTICON_71 = "{71}";
    public static final String EMOTICON_72 = "{72}";
    public static final String EMOTICON_73 = "{73}";
    public static final String EMOTICON_74 = "{74}";
    public static final String EMOTICON_75 = "{75}";
    public static final String EMOTICON_76 = "{76}";
    public static final String EMOTICON_77 = "{77}";
    public static final String EMOTICON_78 = "{78}";
    public static final String EMOTICON_79 = "{79}";
    public static final String EMOTICON_80 = "{80}";
    public static final String EMOTICON_81 = "{81}";
    public static final String EMOTICON_82 = "{82}";
    public static final String EMOTICON_83 = "{83}";
    public static final String EMOTICON_84 = "{84}";
    public static final String EMOTICON_85 = "{85}";
    public static final String EMOTICON_86 = "{86}";
    public static final String EMOTICON_87 = "{87}";
    public static final String EMOTICON_88 = "{88}";
    public static final String EMOTICON_89 = "{89}";
    public static final String EMOTICON_90 = "{90}";
    public static final String EMOTICON_91 = "{91}";
    public static final String EMOTICON_92 = "{92}";
    public static final String EMOTICON_93 = "{93}";
    public static final String EMOTICON_94 = "{94}";
    public static final String EMOTICON_95 = "{95}";
    public static final String EMOTICON_96 = "{96}";
    public static final String EMOTICON_97 = "{97}";
    public static final String EMOTICON_98 = "{98}";
    public static final String EMOTICON_99 = "{99}";
    public static final String EMOTICON_100 = "{100}";
    public static final String EMOTICON_101 = "{101}";
    public static final String EMOTICON_102 = "{102}";
    public static final String EMOTICON_103 = "{103}";

    /**
     * Tokens from here on carry three digits, so "{104}" is five characters long. Any code that
     * matches these tokens by pattern must accept one to three digits between the braces.
     */
    public static final String EMOTICON_104 = "{104}";
    public static final String EMOTICON_105 = "{105}";
    public static final String EMOTICON_106 = "{106}";
    public static final String EMOTICON_107 = "{107}";
    public static final String EMOTICON_108 = "{108}";
    public static final String EMOTICON_109 = "{109}";
    public static final String EMOTICON_110 = "{110}";
    public static final String EMOTICON_111 = "{111}";
    public static final String EMOTICON_112 = "{112}";
    public static final String EMOTICON_113 = "{113}";
    public static final String EMOTICON_114 = "{114}";
    public static final String EMOTICON_115 = "{115}";
    public static final String EMOTICON_116 = "{116}";
    public static final String EMOTICON_117 = "{117}";
    public static final String EMOTICON_118 = "{118}";
    public static final String EMOTICON_119 = "{119}";
    public static final String EMOTICON_120 = "{120}";
    public static final String EMOTICON_121 = "{121}";
    public static final String EMOTICON_122 = "{122}";
    public static final String EMOTICON_123 = "{123}";
    public static final String EMOTICON_124 = "{124}";
    public static final String EMOTICON_125 = "{125}";
    public static final String EMOTICON_126 = "{126}";
    public static final String EMOTICON_127 = "{127}";
    public static final String EMOTICON_128 = "{128}";
    public static final String EMOTICON_129 = "{129}";
    public static final String EMOTICON_130 = "{130}";
    public static final String EMOTICON_131 = "{131}";
    public static final String EMOTICON_132 = "{132}";
    public static final String EMOTICON_133 = "{133}";
    public static final String EMOTICON_134 = "{134}";
    public static final String EMOTICON_135 = "{135}";
    public static final String EMOTICON_136 = "{136}";
    public static final String EMOTICON_137 = "{137}";
    public static final String EMOTICON_138 = "{138}";
    public static final String EMOTICON_139 = "{139}";
    public static final String EMOTICON_140 = "{140}";
    public static final String EMOTICON_141 = "{141}";
    public static final String EMOTICON_142 = "{142}";
    public static final String EMOTICON_143 = "{143}";
    public static final String EMOTICON_144 = "{144}";
    public static final String EMOTICON_145 = "{145}";
    public static final String EMOTICON_146 = "{146}";
    public static final String EMOTICON_147 = "{147}";
    public static final String EMOTICON_148 = "{148}";
    public static final String EMOTICON_149 = "{149}";
    public static final String EMOTICON_150 = "{150}";
    public static final String EMOTICON_151 = "{151}";
    public static final String EMOTICON_152 = "{152}";
    public static final String EMOTICON_153 = "{153}";
    public static final String EMOTICON_154 = "{154}";
    public static final String EMOTICON_155 = "{155}";
    public static final String EMOTICON_156 = "{156}";
    public static final String EMOTICON_157 = "{157}";
    public static final String EMOTICON_158 = "{158}";
    public static final String EMOTICON_159 = "{159}";
    public static final String EMOTICON_160 = "{160}";
    public static final String EMOTICON_161 = "{161}";
    /**
     * This is the last token. Adding a new one needs both a constant here and a matching insertion
     * in the static block; otherwise lookups of that token return null.
     */
    public static final String EMOTICON_162 = "{162}";

    static {
        // Created with HashMap's default capacity of 16 and load factor 0.75. Filling it with 162
        // entries resizes the table each time the size passes 12, 24, 48 and 96, ending at a
        // capacity of 256. HashMap is not synchronized. The JVM's class-initialization lock covers
        // the filling done here, but it does not cover later writes made through the public field
        // from several threads.
        emoticonMap = new HashMap<String, Integer>();

        // Each call pairs token n with resource fn. For example, "{1}" is stored with R.mipmap.f1,
        // so emoticonMap.get("{1}") returns that ID as an Integer.
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_1, R.mipmap.f1);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_2, R.mipmap.f2);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_3, R.mipmap.f3);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_4, R.mipmap.f4);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_5, R.mipmap.f5);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_6, R.mipmap.f6);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_7, R.mipmap.f7);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_8, R.mipmap.f8);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_9, R.mipmap.f9);

        // Every key passed in this block is a different string, so no insertion overwrites an
        // earlier one. The finished map holds exactly 162 entries, one per constant.
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_10, R.mipmap.f10);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_11, R.mipmap.f11);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_12, R.mipmap.f12);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_13, R.mipmap.f13);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_14, R.mipmap.f14);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_15, R.mipmap.f15);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_16, R.mipmap.f16);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_17, R.mipmap.f17);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_18, R.mipmap.f18);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_19, R.mipmap.f19);

        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_20, R.mipmap.f20);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_21, R.mipmap.f21);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_22, R.mipmap.f22);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_23, R.mipmap.f23);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_24, R.mipmap.f24);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_25, R.mipmap.f25);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_26, R.mipmap.f26);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_27, R.mipmap.f27);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_28, R.mipmap.f28);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_29, R.mipmap.f29);

        // "{3}" and "{30}" are separate keys, and "{3}" is not a prefix of "{30}". The closing
        // brace comes right after the digits, so a lookup of one can never match the other.
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_30, R.mipmap.f30);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_31, R.mipmap.f31);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_32, R.mipmap.f32);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_33, R.mipmap.f33);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_34, R.mipmap.f34);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_35, R.mipmap.f35);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_36, R.mipmap.f36);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_37, R.mipmap.f37);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_38, R.mipmap.f38);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_39, R.mipmap.f39);

        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_40, R.mipmap.f40);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_41, R.mipmap.f41);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_42, R.mipmap.f42);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_43, R.mipmap.f43);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_44, R.mipmap.f44);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_45, R.mipmap.f45);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_46, R.mipmap.f46);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_47, R.mipmap.f47);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_48, R.mipmap.f48);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_49, R.mipmap.f49);

        // A lookup such as get("{50}") hashes the string, finds its bucket and compares keys with
        // equals before returning the Integer stored for R.mipmap.f50. Its cost does not grow with
        // the number of entries on average.
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_50, R.mipmap.f50);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_51, R.mipmap.f51);

        // The pairing goes on unchanged past fifty: "{52}" is stored with R.mipmap.f52, and so on,
        // keeping token number and resource suffix equal.
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_52, R.mipmap.f52);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_53, R.mipmap.f53);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_54, R.mipmap.f54);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_55, R.mipmap.f55);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_56, R.mipmap.f56);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_57, R.mipmap.f57);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_58, R.mipmap.f58);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_59, R.mipmap.f59);

        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_60, R.mipmap.f60);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_61, R.mipmap.f61);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_62, R.mipmap.f62);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_63, R.mipmap.f63);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_64, R.mipmap.f64);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_65, R.mipmap.f65);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_66, R.mipmap.f66);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_67, R.mipmap.f67);

        // A token that is not in the map, such as "{0}" or "{163}", makes get return null.
        // Unboxing that result straight into an int throws a NullPointerException, so callers must
        // check for null first.
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_68, R.mipmap.f68);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_69, R.mipmap.f69);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_70, R.mipmap.f70);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_71, R.mipmap.f71);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_72, R.mipmap.f72);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_73, R.mipmap.f73);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_74, R.mipmap.f74);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_75, R.mipmap.f75);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_76, R.mipmap.f76);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_77, R.mipmap.f77);

        // Every stored value is a boxed resource ID and none is null. So a null result from get
        // reliably means the token is absent, and a separate containsKey check adds nothing.
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_78, R.mipmap.f78);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_79, R.mipmap.f79);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_80, R.mipmap.f80);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_81, R.mipmap.f81);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_82, R.mipmap.f82);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_83, R.mipmap.f83);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_84, R.mipmap.f84);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_85, R.mipmap.f85);

        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_86, R.mipmap.f86);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_87, R.mipmap.f87);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_88, R.mipmap.f88);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_89, R.mipmap.f89);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_90, R.mipmap.f90);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_91, R.mipmap.f91);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_92, R.mipmap.f92);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_93, R.mipmap.f93);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_94, R.mipmap.f94);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_95, R.mipmap.f95);

        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_96, R.mipmap.f96);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_97, R.mipmap.f97);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_98, R.mipmap.f98);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_99, R.mipmap.f99);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_100, R.mipmap.f100);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_101, R.mipmap.f101);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_102, R.mipmap.f102);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_103, R.mipmap.f103);


        // From here the block stores the three-digit tokens. For example, "{104}" maps to
        // R.mipmap.f104, following the same rule as the shorter ones.
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_104, R.mipmap.f104);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_105, R.mipmap.f105);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_106, R.mipmap.f106);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_107, R.mipmap.f107);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_108, R.mipmap.f108);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_109, R.mipmap.f109);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_110, R.mipmap.f110);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_111, R.mipmap.f111);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_112, R.mipmap.f112);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_113, R.mipmap.f113);

        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_114, R.mipmap.f114);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_115, R.mipmap.f115);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_116, R.mipmap.f116);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_117, R.mipmap.f117);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_118, R.mipmap.f118);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_119, R.mipmap.f119);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_120, R.mipmap.f120);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_121, R.mipmap.f121);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_122, R.mipmap.f122);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_123, R.mipmap.f123);

        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_124, R.mipmap.f124);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_125, R.mipmap.f125);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_126, R.mipmap.f126);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_127, R.mipmap.f127);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_128, R.mipmap.f128);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_129, R.mipmap.f129);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_130, R.mipmap.f130);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_131, R.mipmap.f131);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_132, R.mipmap.f132);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_133, R.mipmap.f133);

        // The order of these calls has no effect on lookups. HashMap iteration order does not
        // follow insertion order, so code that walks the entries will not see them in sequence
        // from "{1}" to "{162}".
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_134, R.mipmap.f134);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_135, R.mipmap.f135);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_136, R.mipmap.f136);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_137, R.mipmap.f137);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_138, R.mipmap.f138);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_139, R.mipmap.f139);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_140, R.mipmap.f140);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_141, R.mipmap.f141);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_142, R.mipmap.f142);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_143, R.mipmap.f143);

        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_144, R.mipmap.f144);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_145, R.mipmap.f145);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_146, R.mipmap.f146);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_147, R.mipmap.f147);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_148, R.mipmap.f148);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_149, R.mipmap.f149);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_150, R.mipmap.f150);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_151, R.mipmap.f151);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_152, R.mipmap.f152);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_153, R.mipmap.f153);

        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_154, R.mipmap.f154);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_155, R.mipmap.f155);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_156, R.mipmap.f156);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_157, R.mipmap.f157);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_158, R.mipmap.f158);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_159, R.mipmap.f159);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_160, R.mipmap.f160);
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_161, R.mipmap.f161);
        // This last call completes the table, and the block does nothing further. The map holds
        // only the pairs inserted by these calls until other code changes it through the public
        // field.
        EmoticonMap.putEmoticon(emoticonMap, EMOTICON_162, R.mipmap.f162);
    }

    /**
     * Inserts one pair into the given map by passing it to Map.put, which autoboxes the int
     * resource ID to an Integer. The previous value that put returns is discarded, so a repeated
     * key would quietly replace the earlier ID. A null map argument throws a NullPointerException.
     * HashMap itself accepts a null key, but no call in the block passes one.
     */
    private static void putEmoticon(Map<String, Integer> map, String key, int value){
        // The map passed in is the same object that the public field refers to, so each insertion
        // is visible through emoticonMap at once.
        map.put(key, value);
    }
}
