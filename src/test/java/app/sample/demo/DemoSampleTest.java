/*
 * Plain JUnit checks of the demo classes: the console output of greetFive, the wrapped cause from
 * throwFailure, and a fresh object from each createDate call.
 */
package app.sample.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class DemoSampleTest {

    @Test
    public void greetingPrintsHello() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // The buffer replaces System.out, and finally restores the original stream, so a throwing
        // call cannot leave output captured for later tests.
        System.setOut(new PrintStream(buffer, true));
        try {
            DemoTwo.greetFive(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("Hello", buffer.toString().trim());
    }

    @Test
    public void throwWrapsTheFailureAsCause() {
        try {
            new DemoOne().throwFailure();
            fail("no exception");
        } catch (RuntimeException e) {
            // assertSame on the class requires the cause to be exactly Exception, not a subclass.
            assertSame(Exception.class, e.getCause().getClass());
            assertEquals("Failed", e.getCause().getMessage());
        }
    }

    @Test
    public void createGivesANewDateEachCall() {
        DemoThree demo = new DemoThree();
        // assertNotSame checks identity, so two equal dates still pass as long as they are
        // distinct objects.
        assertNotSame(demo.createDate(), demo.createDate());
    }
}
