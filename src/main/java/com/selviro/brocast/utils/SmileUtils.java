/*
 * Turns brace-wrapped index tokens in text into inline images by attaching ImageSpan objects over
 * each occurrence. A static initializer compiles one literal regex per token and stores it with a
 * mipmap resource id in a shared map before any method can run. addSmiles runs every pattern over
 * a Spannable and clears ImageSpans that lie wholly inside a match. It then sets a new span on the
 * match unless an existing ImageSpan extends past it. getSmiledText wraps text in a Spannable and
 * hands it to addSmiles, while containsKey only reports whether any token occurs.
 */
package com.selviro.brocast.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.selviro.brocast.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能描述： 表情转换工具类
 */
public class SmileUtils {
    /**
     * Tokens f1 through f162 all take one form, a decimal index between curly braces, and each fN
     * is paired with R.mipmap.fN in the static block. Every token starts with an opening brace and
     * ends at its first closing brace, so a match for one token can never lie inside a match for
     * another; "{1}" is not found within "{10}", because a closing brace must follow the 1.
     */
    public static final String f1 = "{1}";

    public static final String f2 = "{2}";

    public static final String f3 = "{3}";

    public static final String f4 = "{4}";

    public static final String f5 = "{5}";

    public static final String f6 = "{6}";

    public static final String f7 = "{7}";

    public static final String f8 = "{8}";

    public static final String f9 = "{9}";

    public static final String f10 = "{10}";

    public static final String f11 = "{11}";

    public static final String f12 = "{12}";

    public static final String f13 = "{13}";

    public static final String f14 = "{14}";

    public static final String f15 = "{15}";

    public static final String f16 = "{16}";

    public static final String f17 = "{17}";

    public static final String f18 = "{18}";

    public static final String f19 = "{19}";

    public static final String f20 = "{20}";

    public static final String f21 = "{21}";

    public static final String f22 = "{22}";

    public static final String f23 = "{23}";

    public static final String f24 = "{24}";

    public static final String f25 = "{25}";

    public static final String f26 = "{26}";

    public static final String f27 = "{27}";

    public static final String f28 = "{28}";

    public static final String f29 = "{29}";

    public static final String f30 = "{30}";

    public static final String f31 = "{31}";

    public static final String f32 = "{32}";

    public static final String f33 = "{33}";

    public static final String f34 = "{34}";

    public static final String f35 = "{35}";

    public static final String f36 = "{36}";

    public static final String f37 = "{37}";

    public static final String f38 = "{38}";

    public static final String f39 = "{39}";

    public static final String f40 = "{40}";

    public static final String f41 = "{41}";

    public static final String f42 = "{42}";

    public static final String f43 = "{43}";

    public static final String f44 = "{44}";

    public static final String f45 = "{45}";

    public static final String f46 = "{46}";

    public static final String f47 = "{47}";

    public static final String f48 = "{48}";

    public static final String f49 = "{49}";

    public static final String f50 = "{50}";

    public static final String f51 = "{51}";

    public static final String f52 = "{52}";

    public static final String f53 = "{53}";

    public static final String f54 = "{54}";

    public static final String f55 = "{55}";

    public static final String f56 = "{56}";

    public static final String f57 = "{57}";

    public static final String f58 = "{58}";

    public static final String f59 = "{59}";

    public static final String f60 = "{60}";

    public static final String f61 = "{61}";

    public static final String f62 = "{62}";

    public static final String f63 = "{63}";

    public static final String f64 = "{64}";

    public static final String f65 = "{65}";

    public static final String f66 = "{66}";

    public static final String f67 = "{67}";

    public static final String f68 = "{68}";

    public static final String f69 = "{69}";

    public static final String f70 = "{70}";

    public static final String f71 = "{71}";

    public static final String f72 = "{72}";

    public static final String f73 = "{73}";

    public static final String f74 = "{74}";

    public static final String f75 = "{75}";

    public static final String f76 = "{76}";

    public static final String f77 = "{77}";

    public static final String f78 = "{78}";

    public static final String f79 = "{79}";

    public static final String f80 = "{80}";

    public static final String f81 = "{81}";

    public static final String f82 = "{82}";

    public static final String f83 = "{83}";

    public static final String f84 = "{84}";

    public static final String f85 = "{85}";

    public static final String f86 = "{86}";

    public static final String f87 = "{87}";

    public static final String f88 = "{88}";

    public static final String f89 = "{89}";

    public static final String f90 = "{90}";

    public static final String f91 = "{91}";

    public static final String f92 = "{92}";

    public static final String f93 = "{93}";

    public static final String f94 = "{94}";

    public static final String f95 = "{95}";

    public static final String f96 = "{96}";

    public static final String f97 = "{97}";

    public static final String f98 = "{98}";

    public static final String f99 = "{99}";

    public static final String f100 = "{100}";

    public static final String f101 = "{101}";

    public static final String f102 = "{102}";

    public static final String f103 = "{103}";

    public static final String f104 = "{104}";

    public static final String f105 = "{105}";

    public static final String f106 = "{106}";

    public static final String f107 = "{107}";

    public static final String f108 = "{108}";

    public static final String f109 = "{109}";

    public static final String f110 = "{110}";

    public static final String f111 = "{111}";

    public static final String f112 = "{112}";

    public static final String f113 = "{113}";

    public static final String f114 = "{114}";

    public static final String f115 = "{115}";

    public static final String f116 = "{116}";

    public static final String f117 = "{117}";

    public static final String f118 = "{118}";

    public static final String f119 = "{119}";

    public static final String f120 = "{120}";

    public static final String f121 = "{121}";

    public static final String f122 = "{122}";

    public static final String f123 = "{123}";

    public static final String f124 = "{124}";

    public static final String f125 = "{125}";

    public static final String f126 = "{126}";

    public static final String f127 = "{127}";

    public static final String f128 = "{128}";

    public static final String f129 = "{129}";

    public static final String f130 = "{130}";

    public static final String f131 = "{131}";

    public static final String f132 = "{132}";

    public static final String f133 = "{133}";

    public static final String f134 = "{134}";

    public static final String f135 = "{135}";

    public static final String f136 = "{136}";

    public static final String f137 = "{137}";

    public static final String f138 = "{138}";

    public static final String f139 = "{139}";

    public static final String f140 = "{140}";

    public static final String f141 = "{141}";

    public static final String f142 = "{142}";

    public static final String f143 = "{143}";

    public static final String f144 = "{144}";

    public static final String f145 = "{145}";

    public static final String f146 = "{146}";

    public static final String f147 = "{147}";

    public static final String f148 = "{148}";

    public static final String f149 = "{149}";

    public static final String f150 = "{150}";

    public static final String f151 = "{151}";

    public static final String f152 = "{152}";

    public static final String f153 = "{153}";

    public static final String f154 = "{154}";

    public static final String f155 = "{155}";

    public static final String f156 = "{156}";

    public static final String f157 = "{157}";

    public static final String f158 = "{158}";

    public static final String f159 = "{159}";

    public static final String f160 = "{160}";

    public static final String f161 = "{161}";

    public static final String f162 = "{162}";

    /**
     * One shared factory instance builds the Spannable in getSmiledText, so no factory is created
     * per call.
     */
    private static final Spannable.Factory spannableFactory = Spannable.Factory
            .getInstance();

    /**
     * Filled once in the static block and only read afterwards. Its keys are compiled Pattern
     * objects, which compare by identity, so adding the same token string twice would create two
     * separate entries rather than replacing one. Because it is a HashMap, addSmiles and
     * containsKey iterate it in hash order, not in the order the entries were added.
     */
    private static final Map<Pattern, Integer> emoticons = new HashMap<Pattern, Integer>();

    static {
        // Runs at class load, so all 162 token-to-resource pairs are in the map before addSmiles,
        // getSmiledText or containsKey can read it. Each token constant must stay paired with the
        // mipmap resource of the same index.
        addPattern(emoticons, f1, R.mipmap.f1);
        addPattern(emoticons, f2, R.mipmap.f2);
        addPattern(emoticons, f3, R.mipmap.f3);
        addPattern(emoticons, f4, R.mipmap.f4);
        addPattern(emoticons, f5, R.mipmap.f5);
        addPattern(emoticons, f6, R.mipmap.f6);
        addPattern(emoticons, f7, R.mipmap.f7);
        addPattern(emoticons, f8, R.mipmap.f8);
        addPattern(emoticons, f9, R.mipmap.f9);
        addPattern(emoticons, f10, R.mipmap.f10);
        addPattern(emoticons, f11, R.mipmap.f11);
        addPattern(emoticons, f12, R.mipmap.f12);
        addPattern(emoticons, f13, R.mipmap.f13);
        addPattern(emoticons, f14, R.mipmap.f14);
        addPattern(emoticons, f15, R.mipmap.f15);
        addPattern(emoticons, f16, R.mipmap.f16);
        addPattern(emoticons, f17, R.mipmap.f17);
        addPattern(emoticons, f18, R.mipmap.f18);
        addPattern(emoticons, f19, R.mipmap.f19);
        addPattern(emoticons, f20, R.mipmap.f20);
        addPattern(emoticons, f21, R.mipmap.f21);
        addPattern(emoticons, f22, R.mipmap.f22);
        addPattern(emoticons, f23, R.mipmap.f23);
        addPattern(emoticons, f24, R.mipmap.f24);
        addPattern(emoticons, f25, R.mipmap.f25);
        addPattern(emoticons, f26, R.mipmap.f26);
        addPattern(emoticons, f27, R.mipmap.f27);
        addPattern(emoticons, f28, R.mipmap.f28);
        addPattern(emoticons, f29, R.mipmap.f29);
        addPattern(emoticons, f30, R.mipmap.f30);
        addPattern(emoticons, f31, R.mipmap.f31);
        addPattern(emoticons, f32, R.mipmap.f32);
        addPattern(emoticons, f33, R.mipmap.f33);
        addPattern(emoticons, f34, R.mipmap.f34);
        addPattern(emoticons, f35, R.mipmap.f35);
        addPattern(emoticons, f36, R.mipmap.f36);
        addPattern(emoticons, f37, R.mipmap.f37);
        addPattern(emoticons, f38, R.mipmap.f38);
        addPattern(emoticons, f39, R.mipmap.f39);
        addPattern(emoticons, f40, R.mipmap.f40);

        addPattern(emoticons, f41, R.mipmap.f41);
        addPattern(emoticons, f42, R.mipmap.f42);
        addPattern(emoticons, f43, R.mipmap.f43);
        addPattern(emoticons, f44, R.mipmap.f44);
        addPattern(emoticons, f45, R.mipmap.f45);
        addPattern(emoticons, f46, R.mipmap.f46);
        addPattern(emoticons, f47, R.mipmap.f47);
        addPattern(emoticons, f48, R.mipmap.f48);
        addPattern(emoticons, f49, R.mipmap.f49);
        addPattern(emoticons, f50, R.mipmap.f50);
        addPattern(emoticons, f51, R.mipmap.f51);
        addPattern(emoticons, f52, R.mipmap.f52);
        addPattern(emoticons, f53, R.mipmap.f53);
        addPattern(emoticons, f54, R.mipmap.f54);
        addPattern(emoticons, f55, R.mipmap.f55);
        addPattern(emoticons, f56, R.mipmap.f56);
        addPattern(emoticons, f57, R.mipmap.f57);
        addPattern(emoticons, f58, R.mipmap.f58);
        addPattern(emoticons, f59, R.mipmap.f59);
        addPattern(emoticons, f60, R.mipmap.f60);
        addPattern(emoticons, f61, R.mipmap.f61);
        addPattern(emoticons, f62, R.mipmap.f62);
        addPattern(emoticons, f63, R.mipmap.f63);
        addPattern(emoticons, f64, R.mipmap.f64);
        addPattern(emoticons, f65, R.mipmap.f65);
        addPattern(emoticons, f66, R.mipmap.f66);
        addPattern(emoticons, f67, R.mipmap.f67);
        addPattern(emoticons, f68, R.mipmap.f68);
        addPattern(emoticons, f69, R.mipmap.f69);
        addPattern(emoticons, f70, R.mipmap.f70);
        addPattern(emoticons, f71, R.mipmap.f71);
        addPattern(emoticons, f72, R.mipmap.f72);
        addPattern(emoticons, f73, R.mipmap.f73);
        addPattern(emoticons, f74, R.mipmap.f74);
        addPattern(emoticons, f75, R.mipmap.f75);
        addPattern(emoticons, f76, R.mipmap.f76);
        addPattern(emoticons, f77, R.mipmap.f77);
        addPattern(emoticons, f78, R.mipmap.f78);
        addPattern(emoticons, f79, R.mipmap.f79);
        addPattern(emoticons, f80, R.mipmap.f80);
        addPattern(emoticons, f81, R.mipmap.f81);
        addPattern(emoticons, f82, R.mipmap.f82);
        addPattern(emoticons, f83, R.mipmap.f83);
        addPattern(emoticons, f84, R.mipmap.f84);
        addPattern(emoticons, f85, R.mipmap.f85);
        addPattern(emoticons, f86, R.mipmap.f86);
        addPattern(emoticons, f87, R.mipmap.f87);
        addPattern(emoticons, f88, R.mipmap.f88);
        addPattern(emoticons, f89, R.mipmap.f89);
        addPattern(emoticons, f90, R.mipmap.f90);
        addPattern(emoticons, f91, R.mipmap.f91);
        addPattern(emoticons, f92, R.mipmap.f92);
        addPattern(emoticons, f93, R.mipmap.f93);
        addPattern(emoticons, f94, R.mipmap.f94);
        addPattern(emoticons, f95, R.mipmap.f95);
        addPattern(emoticons, f96, R.mipmap.f96);
        addPattern(emoticons, f97, R.mipmap.f97);
        addPattern(emoticons, f98, R.mipmap.f98);
        addPattern(emoticons, f99, R.mipmap.f99);
        addPattern(emoticons, f100, R.mipmap.f100);

        addPattern(emoticons, f101, R.mipmap.f101);
        addPattern(emoticons, f102, R.mipmap.f102);
        addPattern(emoticons, f103, R.mipmap.f103);
        addPattern(emoticons, f104, R.mipmap.f104);
        addPattern(emoticons, f105, R.mipmap.f105);
        addPattern(emoticons, f106, R.mipmap.f106);
        addPattern(emoticons, f107, R.mipmap.f107);
        addPattern(emoticons, f108, R.mipmap.f108);
        addPattern(emoticons, f109, R.mipmap.f109);
        addPattern(emoticons, f110, R.mipmap.f110);
        addPattern(emoticons, f111, R.mipmap.f111);
        addPattern(emoticons, f112, R.mipmap.f112);
        addPattern(emoticons, f113, R.mipmap.f113);
        addPattern(emoticons, f114, R.mipmap.f114);
        addPattern(emoticons, f115, R.mipmap.f115);
        addPattern(emoticons, f116, R.mipmap.f116);
        addPattern(emoticons, f117, R.mipmap.f117);
        addPattern(emoticons, f118, R.mipmap.f118);
        addPattern(emoticons, f119, R.mipmap.f119);
        addPattern(emoticons, f120, R.mipmap.f120);
        addPattern(emoticons, f121, R.mipmap.f121);
        addPattern(emoticons, f122, R.mipmap.f122);
        addPattern(emoticons, f123, R.mipmap.f123);
        addPattern(emoticons, f124, R.mipmap.f124);
        addPattern(emoticons, f125, R.mipmap.f125);
        addPattern(emoticons, f126, R.mipmap.f126);
        addPattern(emoticons, f127, R.mipmap.f127);
        addPattern(emoticons, f128, R.mipmap.f128);
        addPattern(emoticons, f129, R.mipmap.f129);
        addPattern(emoticons, f130, R.mipmap.f130);
        addPattern(emoticons, f131, R.mipmap.f131);
        addPattern(emoticons, f132, R.mipmap.f132);
        addPattern(emoticons, f133, R.mipmap.f133);
        addPattern(emoticons, f134, R.mipmap.f134);
        addPattern(emoticons, f135, R.mipmap.f135);
        addPattern(emoticons, f136, R.mipmap.f136);
        addPattern(emoticons, f137, R.mipmap.f137);
        addPattern(emoticons, f138, R.mipmap.f138);
        addPattern(emoticons, f139, R.mipmap.f139);
        addPattern(emoticons, f140, R.mipmap.f140);
        addPattern(emoticons, f141, R.mipmap.f141);
        addPattern(emoticons, f142, R.mipmap.f142);
        addPattern(emoticons, f143, R.mipmap.f143);
        addPattern(emoticons, f144, R.mipmap.f144);
        addPattern(emoticons, f145, R.mipmap.f145);
        addPattern(emoticons, f146, R.mipmap.f146);
        addPattern(emoticons, f147, R.mipmap.f147);
        addPattern(emoticons, f148, R.mipmap.f148);
        addPattern(emoticons, f149, R.mipmap.f149);
        addPattern(emoticons, f150, R.mipmap.f150);
        addPattern(emoticons, f151, R.mipmap.f151);
        addPattern(emoticons, f152, R.mipmap.f152);
        addPattern(emoticons, f153, R.mipmap.f153);
        addPattern(emoticons, f154, R.mipmap.f154);
        addPattern(emoticons, f155, R.mipmap.f155);
        addPattern(emoticons, f156, R.mipmap.f156);
        addPattern(emoticons, f157, R.mipmap.f157);
        addPattern(emoticons, f158, R.mipmap.f158);
        addPattern(emoticons, f159, R.mipmap.f159);
        addPattern(emoticons, f160, R.mipmap.f160);
        addPattern(emoticons, f161, R.mipmap.f161);
        addPattern(emoticons, f162, R.mipmap.f162);
    }

    /**
     * 构建map_emoticons
     *
     * @param map      The map to put
     * @param smile    The smile
     * @param resource The resource
     */
    private static void addPattern(Map<Pattern, Integer> map, String smile,
                                   int resource) {
        // Pattern.quote makes the braces and digits match literally; unquoted, the braces would be
        // read as a regex repetition count instead of as text. Example: smile "{7}" compiles to a
        // pattern that finds exactly the three characters "{7}".
        map.put(Pattern.compile(Pattern.quote(smile)), resource);
    }

    /**
     * Smile.
     *
     * @param context   The context
     * @param spannable The spannable
     * @return true, if successful
     */
    public static boolean addSmiles(Context context, Spannable spannable) {
        // Becomes true once any match gets a new ImageSpan. It stays false when the text has no
        // tokens, or when every match is blocked by an overlapping span.
        boolean hasChanges = false;

        // Each pattern is scanned over the whole text in turn, so the work grows with the number
        // of tokens times the text length.
        for (Map.Entry<Pattern, Integer> entry : emoticons.entrySet()) {
            // Spannable is a CharSequence, so the matcher reads the text directly. Setting or
            // removing spans below leaves the characters unchanged, which keeps the matcher's
            // positions valid while spans are edited.
            Matcher matcher = entry.getKey().matcher(spannable);
            // find() moves past each match, so every occurrence of this token is visited; for
            // "a{3}b{3}" the matches cover 1..4 and 5..8.
            while (matcher.find()) {
                // The match is assumed markable until an existing ImageSpan is found that reaches
                // outside it.
                boolean set = true;
                // getSpans returns the ImageSpans that overlap the match range. Those lying wholly
                // within it, such as one left by an earlier addSmiles call on the same text, are
                // removed so the new span replaces them instead of stacking on top.
                for (ImageSpan span : spannable.getSpans(matcher.start(),
                        matcher.end(), ImageSpan.class))
                    if (spannable.getSpanStart(span) >= matcher.start()
                            && spannable.getSpanEnd(span) <= matcher.end())
                        spannable.removeSpan(span);
                    else {
                        // An ImageSpan that starts before or ends after the match blocks it: the
                        // loop stops and this match gets no new span.
                        set = false;
                        break;
                    }
                // Reached with set still true only when no overlapping ImageSpan extended outside
                // the match.
                if (set) {
                    hasChanges = true;
                    // The span covers exactly start to end, so with "a{3}b" the image stands in
                    // for characters 1..4. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
                    // edge out of the span, so neighbouring input is not drawn under the image.
                    spannable.setSpan(new ImageSpan(context, entry.getValue()),
                            matcher.start(), matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        // Reports only whether at least one span was set, not how many; removing a span without
        // setting a new one does not count.
        return hasChanges;
    }

    /**
     * Gets the smiled text.
     *
     * @param context The context
     * @param text    The text
     * @return the smiled text
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        // The factory turns any CharSequence, plain or already styled, into a Spannable that
        // addSmiles can attach spans to.
        Spannable spannable = spannableFactory.newSpannable(text);
        // The boolean result is ignored. The Spannable is returned whether or not any token was
        // found, so text without tokens comes back with no new spans.
        addSmiles(context, spannable);
        return spannable;
    }

    /**
     * Contains key.
     *
     * @param subject The subject
     * @return true, if successful
     */
    public static boolean containsKey(String subject) {
        // Starts false, so an empty subject or one with no token yields false.
        boolean b = false;
        // Unlike addSmiles, nothing is changed here; only whether some token is present matters.
        for (Map.Entry<Pattern, Integer> entry : emoticons.entrySet()) {
            Matcher matcher = entry.getKey().matcher(subject);
            // One find() is enough for this pattern, so the loop body runs at most once per
            // pattern.
            while (matcher.find()) {
                b = true;
                // break leaves only the while loop, and the outer for keeps testing the remaining
                // patterns. b never goes back to false, so the result is the same as stopping
                // here. Example: "hi{5}" sets b on the pattern for "{5}", and the other patterns
                // find nothing.
                break;
            }
        }

        // true means at least one token from "{1}" to "{162}" occurs in the subject; the result
        // does not say which token or where.
        return b;
    }
}
