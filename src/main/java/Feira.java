import frutas.Fruit;

import java.io.IOException;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

class Feira {

    public static void main(String[] args) throws IOException {
	try {
	    /* Criar algumas Fruits */
	    Fruit[] fruits = new Fruit[5];
	    for (int i=0; i < fruits.length; i++)
		fruits[i] = new Fruit("Fruta_" + i);

	    /* Obter o servico de nomes inicial */
	    Context ic = new InitialContext();

	    /* Organizar com subContextos */
	    /* Fazer destroy se ja existir */
	    try {
		// Remove any "frutas" left from an earlier run, or createSubcontext below fails. On a
		// first run the name is absent and the NamingException is ignored.
		destroy(ic, "frutas");
	    } catch (NamingException ne) { }

	    Context c1 = ic.createSubcontext("frutas");
	    Context c2 = c1.createSubcontext("citricas");
	    Context c3 = c1.createSubcontext("vermelhas");

	    /* Usar nomes logicos para mapear as Fruits */
	    c2.rebind("laranja", fruits[0]);
	    c2.rebind("limao", fruits[1]);
	    c3.rebind("cereja", fruits[2]);
	    c3.rebind("morango", fruits[3]);
	    c1.rebind("banana", fruits[4]);

	    /* Listar os bindings existentes */
	    NamingEnumeration e = ic.list("");
	    // Lists only the top level of the initial context, so the nested fruits do not appear.
	    while (e.hasMore()) {
		NameClassPair ncp = (NameClassPair) e.next();
		System.out.println(ncp);
	    }

	    /* Fechar a conexao */
	    ic.close();

	} catch (NamingException no) {
	    System.out.println("Erro: " + no);
	}
    }

    /* Apagar um subcontexto com tudo o que tem dentro */
    static void destroy(Context c, String name) throws NamingException {
	NamingEnumeration e = c.listBindings(name);
	while (e.hasMore()) {
	    Binding b = (Binding) e.next();
	    // Subcontexts are emptied first because destroySubcontext fails on a non-empty context.
	    // Names stay relative to c, joined with "/".
	    if (b.getObject() instanceof Context)
		destroy(c, name + "/" + b.getName());
	    else
		c.unbind(name + "/" + b.getName());
	}
	c.destroySubcontext(name);
    }
}
