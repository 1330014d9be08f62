/*
 * Runs the aapt tool on target/resources.ap_, which must already be built, and searches its text
 * output. One test expects four resource ids in the dumped manifest, and the other expects each
 * static field of R's nested classes to be listed with its id, package, type and name.
 */
package co.uk.garbetia.cheeseandpicklegames.spaceshuttlemmusimulator;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class ResourcesTest {
    private static String aaptDump(String arguments) throws Exception {
        // The command is split on single spaces, so no argument may contain a space.
        return new String(new ProcessBuilder(("aapt dump " + arguments).split(" ")).start().getInputStream().readAllBytes());
    }

    @Test
    public void manifestRefersToTheAppsNameIconBannerAndTheme() throws Exception {
        String manifest = aaptDump("xmltree target/resources.ap_ AndroidManifest.xml");
        for (int id : new int[] {R.string.app_name, R.drawable.app_icon, R.drawable.app_banner, R.style.UnityThemeSelector}) {
            // %08x zero-pads the id to eight hex digits, so an id of 255 is searched for as
            // =@0x000000ff.
            assertTrue(manifest.contains(String.format("=@0x%08x", id)));
        }
    }

    @Test
    public void everyIdInRNamesThePackagedResourceOfItsTypeAndName() throws Exception {
        String resources = aaptDump("resources target/resources.ap_");
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // getInt(null) reads the static field's id value.
                String resource = String.format("0x%08x %s:%s/%s:", field.getInt(null),
                        R.class.getPackageName(), type.getSimpleName(), field.getName());
                assertTrue(resource, resources.contains(resource));
            }
        }
    }
}
