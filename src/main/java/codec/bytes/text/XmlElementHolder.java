/*
 * Declares an XMLBeans element type. Its schemaType constant is resolved while the interface
 * initializes, through the type system loaded by this interface's class loader. addNewH follows
 * the XMLBeans addNew pattern and returns a newly added CTH element.
 */
package codec.bytes.text;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import com.microsoft.schemas.vml.CTH;

public interface XmlElementHolder extends XmlObject {
    SchemaType schemaType = (SchemaType) XmlBeans.typeSystemForClassLoader(XmlElementHolder.class
            .getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707")
            .resolveHandle("");

    CTH addNewH();
}
