package codec.bytes.text;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/** The Gson type of a List of the given element class. */
public class ListTypeToken implements ParameterizedType {
    private final Class<?> cls;

    public ListTypeToken(Class<?> cls) {
        this.cls = cls;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{cls};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
