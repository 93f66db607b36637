/*
 * Holds independent demo methods with no fields, so call order doesn't matter. Three static greet
 * methods print a fixed line. Six clock methods share one body that compares a baseline from
 * System.currentTimeMillis() with later readings and prints a verdict. Empty ten-step loops do
 * nothing visible, four throw methods always end in a RuntimeException that wraps a checked
 * Exception, and two methods return a Date for the current time.
 */
package app.sample.demo;

import java.util.Date;

public class DemoTwo {
    
    /**
     * greetFive, greetSix and greetSeven behave the same way: args is never read, so any array or
     * null prints one line.
     */
    public static void greetFive(String[] args) {
        System.out.println("Hello");
    }

    public static void greetSix(String[] args) {
        System.out.println("Hello");
    }

    public static void greetSeven(String[] args) {
        System.out.println("Hello");
    }

    public void checkClockMonotonic() {
        long currentTime = System.currentTimeMillis();
        // Each test re-reads the clock instead of using one saved second value. The message
        // therefore depends on two separate later readings; for example, a baseline of 500 with
        // re-reads of 500 and 500 prints the middle message.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            // This is reached whenever the second re-read differs from the baseline. That includes
            // a first re-read below it that was missed only because the clock moved on before the
            // first test ran.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockAgain() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockSkew() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinLoop() {
        // The loop ends after exactly ten passes with nothing in its body, so it produces no
        // output or state change.
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public void waitLoop() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public void throwFailure() {
        try {
            // Throwing and catching inside one method turns the checked Exception into an
            // unchecked one. Callers see a RuntimeException whose cause has the message "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockJitter() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void stallLoop() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public Date createInstant() {
        // Returns a new Date set to the millisecond of the call, so later calls give equal or,
        // when the clock is not set back, later times.
        return new Date();
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public void throwChained() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockEnd() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public Date createDate() {
        return new Date();
    }
}
