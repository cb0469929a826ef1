package frutas;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

/** Factory que gera novamente uma Fruit a partir da referencia
 * guardada no servico de nomes (ver Fruit.getReference).
 * Para outros objectos devolve null. */
public class FruitFactory implements ObjectFactory {

    public Object getObjectInstance(Object obj, Name name, Context ctx,
				    Hashtable<?,?> env) {
	if (obj instanceof Reference) {
	    Reference ref = (Reference) obj;
	    // Only a reference whose class name is exactly frutas.Fruit is rebuilt, taking its "fruit"
	    // address content as the name.
	    if (ref.getClassName().equals("frutas.Fruit"))
		return new Fruit((String) ref.get("fruit").getContent());
	}
	return null;
    }
}
