/*
 * Groups demo methods that share no state, so they can be called in any order. The static greet
 * methods ignore their argument and print a fixed line. The clock methods sample
 * System.currentTimeMillis() and print which way time seems to have moved. The loop methods count
 * to ten with no effect, the throw methods never return normally, and the create methods each
 * return a new Date holding the current time.
 */
package app.sample.demo;

import java.util.Date;

public class DemoOne {
    
    /**
     * Prints the same line whatever args holds, including null, because the array is never read.
     */
    public static void greetOne(String[] args) {
        System.out.println("Hello");
    }

    public static void greetTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void greetThree(String[] args) {
        System.out.println("Hello");
    }

    public static void greetFour(String[] args) {
        System.out.println("Hello");
    }

    public void reportClockDrift() {
        // The baseline is read once, but each comparison below reads the clock again, so the two
        // tests can see different values. For example, with a baseline of 1000, a first re-read of
        // 1000 fails the less-than test and a second re-read of 1001 fails the equality test, so
        // the forward message prints.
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
            // The checked Exception is caught at once by its own handler and rethrown wrapped, so
            // callers get an unchecked RuntimeException whose cause has the message "Failed".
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

    public Date createTimestamp() {
        return new Date();
    }

    public void stallLoop() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public Date createInstant() {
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

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public Date createDate() {
        return new Date();
    }

    public Date createMoment() {
        return new Date();
    }

    public Date createNow() {
        return new Date();
    }
}
