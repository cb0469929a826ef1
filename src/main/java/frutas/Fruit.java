package frutas;

import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;

/** Classe Fruit para utilizar num servico de nomes.
 * Implementa referenciable para ser representada
 * por uma referencia e guardada num servico JNDI.
 * A interface Referenceable declara o método getReference.
 * O servico de nomes chama o getReference para obter a referencia.
 * Necessitamos depois da factory para gerar o objecto novamente. */
public class Fruit implements Referenceable {

    String fruit;
    static Class fruitClass, fruitFactoryClass;

    public Fruit (String s) {
	fruit = s;
    }

    /**
     * The reference holds the name only, under address type "fruit". With no class location,
     * frutas.FruitFactory must be on the reader's classpath.
     */
    public Reference getReference() throws NamingException {
	return new Reference (
	  (fruitClass == null ? (fruitClass = classForName("frutas.Fruit"))
			: fruitClass).getName(),
	  new StringRefAddr ("fruit", fruit),
	  (fruitFactoryClass == null
	   ? (fruitFactoryClass = classForName("frutas.FruitFactory"))
	   : fruitFactoryClass).getName(),
	  null);	    // nenhuma localizacao de classe
    }

    public String toString() {
	return fruit;
    }

    static Class classForName (String className) {
	try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // A missing class becomes an Error, so callers catching NamingException do not see it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
