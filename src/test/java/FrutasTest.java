/*
 * Runs the Feira and LookupFrutas mains against a naming store whose provider URL points at a
 * fresh temporary folder for each test, and captures what they print. The tests check the bound
 * names and classes, a lookup result, the error printed on an empty store, and that FruitFactory
 * ignores references to other classes.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingEnumeration;
import javax.naming.Reference;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import frutas.FruitFactory;

/** Feira e LookupFrutas sobre um servico de nomes proprio (pasta temporaria). */
public class FrutasTest {

    interface Main { void run() throws Exception; }

    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    @Before
    public void setUp() {
	// Set before each test, so every InitialContext made during it reads this folder and starts
	// from an empty store.
	System.setProperty(Context.PROVIDER_URL, store.getRoot().toURI().toString());
    }

    @After
    public void tearDown() {
	System.clearProperty(Context.PROVIDER_URL);
    }

    /* Corre um main e devolve o que imprimiu */
    static String output(Main m) throws Exception {
	PrintStream out = System.out;
	ByteArrayOutputStream buf = new ByteArrayOutputStream();
	// System.out is restored in finally, so a throwing main still propagates its exception without
	// leaving output redirected.
	System.setOut(new PrintStream(buf));
	try {
	    m.run();
	} finally {
	    System.setOut(out);
	}
	// trim drops the trailing newline that println adds, so expected strings need none.
	return buf.toString().trim();
    }

    @Test
    public void feiraBindsTheFruits() throws Exception {
	assertEquals("frutas: javax.naming.Context", output(() -> Feira.main(null)));
	/* Segunda corrida: apaga o que existe e liga de novo */
	assertEquals("frutas: javax.naming.Context", output(() -> Feira.main(null)));
	Context ic = new InitialContext();
	List<String> citricas = new ArrayList<>();
	// Each listed entry prints as "name: className".
	NamingEnumeration<?> e = ic.list("frutas/citricas");
	while (e.hasMore())
	    citricas.add(e.next().toString());
	assertTrue(citricas.contains("laranja: frutas.Fruit"));
	assertTrue(citricas.contains("limao: frutas.Fruit"));
	assertEquals("Fruta_4", ic.lookup("frutas/banana").toString());
    }

    @Test
    public void lookupFrutasFindsTheCereja() throws Exception {
	output(() -> Feira.main(null));
	assertEquals("A cereja a Fruta_2", output(() -> LookupFrutas.main(null)));
    }

    @Test
    public void lookupFrutasOnEmptyStorePrintsError() throws Exception {
	assertTrue(output(() -> LookupFrutas.main(null))
		   .startsWith("Erro: javax.naming.NameNotFoundException"));
    }

    @Test
    public void factoryIgnoresOtherReferences() throws Exception {
	// Only the class name is checked, so null name, context and environment are accepted.
	assertNull(new FruitFactory().getObjectInstance(
	    new Reference("java.lang.String"), null, null, null));
    }
}
