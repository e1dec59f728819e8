package codec.bytes.text;

/** The event that hands a list of file groups to the screens listening on the event bus. */
public class FileListEvent {
    public Object tag;
}
