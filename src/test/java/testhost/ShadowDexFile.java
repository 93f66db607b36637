package testhost;

import dalvik.system.DexFile;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of a device: the APK's dex files list the route classes that ARouter scans for.
 * Here their entries are the classes of com.alibaba.android.arouter.routes found on the classpath.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    /**
     * Kept as a slash path because class-loader resources are looked up that way.
     */
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    /**
     * The file name is ignored: every dex file reports the same route classes.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        // A TreeSet drops a name found in more than one classpath root and keeps the order the
        // same on every run.
        Set<String> names = new TreeSet<>();
        Enumeration<URL> urls = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            // Class directories and jars are the two kinds of classpath root handled; other
            // protocols are skipped.
            if ("file".equals(url.getProtocol())) {
                String[] files = new File(url.toURI()).list();
                // list() returns null when the path is not a readable directory, which is treated
                // as empty.
                for (String file : files == null ? new String[0] : files) {
                    add(names, ROUTES + "/" + file);
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (JarEntry entry : Collections.list(jar.entries())) {
                    if (entry.getName().startsWith(ROUTES + "/")) {
                        add(names, entry.getName());
                    }
                }
            }
        }
        return Collections.enumeration(names);
    }

    private static void add(Set<String> names, String path) {
        if (path.endsWith(".class")) {
            // "com/alibaba/android/arouter/routes/X.class" becomes
            // "com.alibaba.android.arouter.routes.X"; entries not ending in .class are dropped.
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }

    /**
     * A device starts each process anew; the host keeps ARouter's static state across tests, so a
     * test that starts the app again lets ARouter initialise again with the new application, and
     * forget the routes and providers made for the old one.
     */
    public static void resetRouter() throws Exception {
        // Warehouse holds the routes and providers; it is cleared so the next init registers them
        // for the new application.
        java.lang.reflect.Method clear =
                Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        // The facade and the inner class each keep a hasInit flag; both are cleared so the next
        // start initialises again.
        for (String name : new String[] {"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            java.lang.reflect.Field hasInit = Class.forName(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
    }
}
