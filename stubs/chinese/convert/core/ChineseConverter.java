// Stands in for the simplified/traditional Chinese converter library (chinese.convert.core; not
// served) over ICU4J's Hans-Hant transliterator (served: com.ibm.icu:icu4j).
package chinese.convert.core;

import com.ibm.icu.text.Transliterator;

public class ChineseConverter {

    private static ChineseConverter instance;

    private final Transliterator toTraditional = Transliterator.getInstance("Hans-Hant");

    public static synchronized ChineseConverter getInstance() {
        if (instance == null) {
            instance = new ChineseConverter();
        }
        return instance;
    }

    public String toTraditional(String text) {
        return text == null ? null : toTraditional.transliterate(text);
    }
}
