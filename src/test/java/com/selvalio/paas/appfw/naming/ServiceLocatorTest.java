/*
 * Checks that ServiceLocator builds an InitialContext through a JNDI factory named by class,
 * passing the provider URL in the environment. It also checks that lookupAndNarrow returns a bound
 * value of the requested type, throws ClassCastException for another type and
 * NameNotFoundException for an unbound name.
 */
package com.selvalio.paas.appfw.naming;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.spi.InitialContextFactory;

import org.apache.naming.NamingContext;
import org.junit.jupiter.api.Test;

class ServiceLocatorTest {

    /** A JNDI provider: one in-memory naming context. */
    public static class Factory implements InitialContextFactory {
        /**
         * Static, so the instance that JNDI creates from the class name hands back the same
         * context the test binds into.
         */
        static final Context CONTEXT = new NamingContext(new Hashtable<String, Object>(), "test");
        static Object providerUrl;

        public Context getInitialContext(Hashtable<?, ?> environment) {
            providerUrl = environment.get(Context.PROVIDER_URL);
            return CONTEXT;
        }
    }

    @Test
    void lookupAndNarrowThroughTheNamedFactory() throws Exception {
        Factory.CONTEXT.bind("greeting", "hello");
        // JNDI instantiates Factory reflectively from this class name, so the class must stay
        // public, static and constructible without arguments.
        InitialContext context = ServiceLocator.getInitialContext(Factory.class.getName(), "test://here");
        assertEquals("hello", ServiceLocator.lookupAndNarrow(context, "greeting", String.class));
        assertEquals("test://here", Factory.providerUrl);
        assertThrows(ClassCastException.class, () -> ServiceLocator.lookupAndNarrow(context, "greeting", Integer.class));
        assertThrows(NameNotFoundException.class, () -> ServiceLocator.lookupAndNarrow(context, "missing", String.class));
    }
}
