import frutas.Fruit;

import java.io.IOException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

class LookupFrutas {
    public static void main(String[] args) throws IOException {
	try {
	    /* Obter o servico inicial de nomes */
	    Context ic = new InitialContext();
	    /* Procurar o subContexto frutas/vermelhas */
	    Context c = (Context) ic.lookup("frutas/vermelhas");
	    /* Procurar uma Fruit na coleccao das vermelhas */
	    Fruit f = (Fruit) c.lookup("cereja");
	    /* Imprimir a Fruit */
	    System.out.println("A cereja a " + f.toString());
	} catch (NamingException no) {
	    System.out.println("Erro: " + no);
	}
    }
}
