package codec.bytes.text;

import java.util.ArrayList;
import java.util.List;

/**
 * The junk scan's rules, one folder per category: 1 cache, 2 big files, 3 temporary files, 4 logs, 5 thumbnails,
 * 6 ads, 8 APKs, 9 downloads, 10 trash.
 */
public class CacheRuleProvider {

    public static List<CacheRule> getRules() {
        List<CacheRule> rules = new ArrayList<>();
        rules.add(new CacheRule(1, "/.cache"));
        rules.add(new CacheRule(2, "/Movies"));
        rules.add(new CacheRule(3, "/.temp"));
        rules.add(new CacheRule(4, "/log"));
        rules.add(new CacheRule(5, "/DCIM/.thumbnails"));
        rules.add(new CacheRule(6, "/.ad"));
        rules.add(new CacheRule(8, "/apk"));
        rules.add(new CacheRule(9, "/Download"));
        rules.add(new CacheRule(10, "/.Trash"));
        return rules;
    }
}
