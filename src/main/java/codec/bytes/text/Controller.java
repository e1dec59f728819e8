/*
 * Interface for a component with a start/stop/destroy lifecycle and a marker tag.
 */
package codec.bytes.text;

public interface Controller {

    void start();

    void stop();

    void destroy();

    void setTag(Controller.Tag tag);

    public interface Tag {
    }
}
