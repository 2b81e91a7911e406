/*
 * Checks that feedback with a picture uploads the image and sends its address with the text. A
 * real PNG is written to a temporary folder and the storage and camera permissions are granted. A
 * system property names that file for the picture selector. The test waits for the screen's upload
 * token, picks the album entry from the sheet, waits for the upload dialog to close, and submits.
 * Afterwards the server must hold exactly one image address, and fetching it must return the
 * file's bytes unchanged.
 */
package com.melbelia.veterantravel.ui.more;

import android.Manifest;
import android.app.Dialog;
import android.view.ViewGroup;

import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback with a picture: the picture goes to the image store and the feedback carries its address. */
public class FeedbackPhotoTest extends AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The upload token the screen holds, empty until its token call has answered. */
    private static String token(FeedbackActivity feedback) {
        // Reads the private keyToken field by reflection. If that field is renamed or removed, the
        // lookup fails and is rethrown as IllegalStateException.
        try {
            Field field = FeedbackActivity.class.getDeclaredField("keyToken");
            field.setAccessible(true);
            return (String) field.get(feedback);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aPictureFromTheAlbumIsUploadedAndSentWithTheFeedback() throws Exception {
        String mobile = loggedInUser();
        File png = folder.newFile("photo.png");
        // This writes a real 3x2 PNG, so the bytes fetched back from the server can be compared
        // with it byte for byte.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The property is cleared in finally, so it cannot carry into other tests in the same JVM
        // even when a step fails.
        System.setProperty("picture.selector.file", png.getPath());
        try {
            FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
            // The picture is chosen only after the screen holds a non-empty token.
            waitUntil(() -> !token(feedback).isEmpty());
            tap(feedback, R.id.aty_select_image);
            ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(R.id.sheet_items);
            // The sheet entry at index 1 is the one tapped; the property above supplies the file
            // it picks.
            click(sheet.getChildAt(1));
            Dialog uploading = ShadowDialog.getLatestDialog();
            // The dialog shown right after the choice is taken as the upload progress. Once it
            // closes, the upload is finished and its address is known to the screen.
            waitUntil(() -> !uploading.isShowing());
            type(feedback, R.id.aty_input_feedback, "车内很干净");
            tap(feedback, R.id.aty_submit);
            awaitToast("提交成功，感谢您的反馈");
        } finally {
            System.clearProperty("picture.selector.file");
        }

        List<String> images = server.feedbackImages(mobile);
        assertEquals(1, images.size());
        // The stored address must lie under the server's files/ path. The download below must
        // return the same bytes as the PNG written above.
        assertTrue(images.get(0), images.get(0).startsWith(server.baseUrl() + "files/"));
        Request get = new Request.Builder().url(images.get(0)).build();
        try (Response response = new OkHttpClient().newCall(get).execute()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), response.body().bytes());
        }
    }
}
