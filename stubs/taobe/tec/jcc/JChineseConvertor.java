/*
 * Stand-in for the outside taobe.tec.jcc library, which no registry serves: only the members that
 * Module calls, handing the conversion on to ICU4J's Simplified-Traditional transliterators.
 */
package taobe.tec.jcc;

import java.io.IOException;

import com.ibm.icu.text.Transliterator;

public class JChineseConvertor {
    private static JChineseConvertor instance;

    private final Transliterator toTraditional = Transliterator.getInstance("Simplified-Traditional");
    private final Transliterator toSimplified = Transliterator.getInstance("Traditional-Simplified");

    public static synchronized JChineseConvertor getInstance() throws IOException {
        if (instance == null) {
            instance = new JChineseConvertor();
        }
        return instance;
    }

    public String s2t(String s) {
        return toTraditional.transliterate(s);
    }

    public String t2s(String s) {
        return toSimplified.transliterate(s);
    }
}
