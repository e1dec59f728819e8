/*
 * Reads one shape-group object from a Lottie JSON stream into a ShapeGroup holding a name, a
 * hidden flag and its child shapes.
 */
package codec.bytes.text;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShapeJsonParser {
    /**
     * The indices 0, 1 and 2 returned by selectName map to the name, the hidden flag and the array
     * of child shapes, in that order; a key that matches none gives -1 and its value is skipped.
     */
    public static JsonReader.Options options = JsonReader.Options.of("", "", "");

    public static ShapeGroup parse(JsonReader reader, CachedValue cacheable) throws IOException {
        boolean hidden = false;
        String name = null;
        List<ContentModel> shapes = new ArrayList<>();

        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    hidden = reader.nextBoolean();
                    break;
                case 2:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed by ContentParser, and a null result is
                        // dropped, so shapes holds only recognised elements and may be empty.
                        ContentModel shape = ContentParser.parse(reader, cacheable);
                        if (shape != null) {
                            shapes.add(shape);
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipValue();
            }
        }

        // Absent keys leave their defaults: a null name, not hidden, and an empty shape list.
        return new ShapeGroup(name, shapes, hidden);
    }
}
