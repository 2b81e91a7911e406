/*
 * Drives the personal-centre screens through Robolectric against server. Every test starts with
 * loggedInUser, then opens PersonalInfoActivity or a screen reached from it, and checks both the
 * widgets and the login record that SharedPreferencesUtils holds. Photo uploads go through pick,
 * which every test here calls only after awaitToken has seen the screen's upload token. Steps done
 * outside the app, such as approving a real name or talking to the face service, are sent straight
 * over HTTP by post.
 */
package com.melbelia.veterantravel.ui.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.widget.DrawEditView;
import com.melbelia.veterantravel.widget.DrawTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre: the profile, the real-name check, the face check page and the QR code. */
public class ProfileTest extends AppTest {
    /**
     * Eighteen characters long; the real-name tests accept it as the ID number, while its 10- and
     * 6-character prefixes are refused with the ID-number toast.
     */
    private static final String ID_CARD = "530102199001011234";

    /**
     * JUnit creates and deletes this folder around each test, so each test gets its own photo.png.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File photo;

    /** The gallery stand-in hands back a small PNG; the app holds the permissions it asks for. */
    @Before
    public void pickAPhoto() throws IOException {
        photo = folder.newFile("photo.png");
        // A blank 3×2 RGB image; its PNG bytes are what the avatar download is later compared
        // with.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The file's path is published under picture.selector.file, and the @After method clears
        // it so no later test sees this test's path.
        System.setProperty("picture.selector.file", photo.getPath());
    }

    @After
    public void forgetThePhoto() {
        System.clearProperty("picture.selector.file");
    }

    /** Posts to the server stand-in as the staff's console or an outside service would; returns the answer. */
    private static JsonObject post(String path, String mediaType, String body) {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse(mediaType), body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The answer body must be a JSON object, or getAsJsonObject throws; the try block
            // closes the response, and an IOException is rethrown unchecked so callers need no
            // throws clause.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Login login() {
        return SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo();
    }

    /**
     * Reads a row's right-hand text for either row widget: DrawTextView if it is one, otherwise
     * DrawEditView; any other view type fails the cast.
     */
    private static String right(Activity screen, int id) {
        View row = screen.findViewById(id);
        return row instanceof DrawTextView ? ((DrawTextView) row).getRightText() : ((DrawEditView) row).getRightText();
    }

    /** Waits until the screen has its upload token. */
    private static void awaitToken(Activity screen) {
        // Reads the private keyToken field by reflection and waits until it is non-empty.
        waitUntil(() -> !((String) ReflectionHelpers.getField(screen, "keyToken")).isEmpty());
    }

    /** Taps the view, picks the photo from the album and waits until it is uploaded. */
    private static void pick(Activity screen, int id) {
        tap(screen, id);
        // Child 1 of the action sheet is the album entry, which returns the file set up in
        // pickAPhoto.
        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(R.id.sheet_items);
        click(sheet.getChildAt(1));
        // The upload dialog is captured once, right after the pick, so the wait watches that
        // dialog and not whatever dialog is latest later.
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !uploading.isShowing());
    }

    /** Taps a profile row, types into its dialog, confirms and waits until the row shows the text. */
    private static void edit(Activity screen, int id, String text) {
        tap(screen, id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.ed_input_text)).setText(text);
        click(dialog.findViewById(R.id.btn_pos));
        // Waiting for the row to show the text means the save has come back, so a following edit
        // or a fresh profile sees it.
        waitUntil(() -> text.equals(right(screen, id)));
    }

    /** The profile, once it shows the user's nickname. */
    private static PersonalInfoActivity profile() {
        PersonalInfoActivity profile = Robolectric.setupActivity(PersonalInfoActivity.class);
        // Waits until the nickname row matches the stored login's nickname, which shows the screen
        // has loaded the user.
        waitUntil(() -> login().getNickname().equals(right(profile, R.id.aty_input_nickname)));
        return profile;
    }

    /** The real-name form, opened from the profile's ID card row. */
    private static RealNameActivity realNameForm() {
        PersonalInfoActivity profile = profile();
        tap(profile, R.id.aty_card_number);
        // The form is built from started(profile) after the tap on the ID card row, and awaitToken
        // follows so its photo slots can upload.
        RealNameActivity form = Robolectric.buildActivity(RealNameActivity.class, started(profile)).setup().get();
        awaitToken(form);
        return form;
    }

    /**
     * Sets all four text fields at once; an empty string clears a field, which the missing-field
     * test relies on.
     */
    private static void fill(RealNameActivity form, String name, String idCard, String licence, String years) {
        ((DrawEditView) form.findViewById(R.id.aty_input_name)).setRightText(name);
        ((DrawEditView) form.findViewById(R.id.aty_input_card_number)).setRightText(idCard);
        ((DrawEditView) form.findViewById(R.id.aty_input_driving_licence_number)).setRightText(licence);
        ((DrawEditView) form.findViewById(R.id.aty_input_driving_years)).setRightText(years);
    }

    @Test
    public void theProfileShowsTheUserAndSavesTheAvatarNicknameDrivingYearsAndContact() throws IOException {
        String mobile = loggedInUser();
        PersonalInfoActivity profile = profile();
        // The default nickname masks the mobile: characters 3 to 6 become four stars, so
        // 13800000000 would show as 138****0000.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), right(profile, R.id.aty_input_nickname));
        // Without a real name, the ID row prompts the user to verify, and the empty contact rows
        // show their hint text.
        assertEquals("去认证", right(profile, R.id.aty_card_number));
        assertEquals("请输入姓名", right(profile, R.id.aty_input_contact_name));

        // The upload token must be present before pick.
        awaitToken(profile);
        pick(profile, R.id.aty_select_image);
        // The saved avatar is a URL under the server's files/ path.
        waitUntil(() -> login().getAvatar().startsWith(server.baseUrl() + "files/"));
        edit(profile, R.id.aty_input_nickname, "老兵");
        edit(profile, R.id.aty_input_driving_years, "5");
        edit(profile, R.id.aty_input_contact_name, "李四");
        edit(profile, R.id.aty_input_contact_phone, "13800000000");
        edit(profile, R.id.aty_input_relationship, "父子");

        // A fresh profile proves that each value was stored, not just shown on the old screen.
        PersonalInfoActivity again = profile();
        assertEquals("老兵", right(again, R.id.aty_input_nickname));
        assertEquals("5", right(again, R.id.aty_input_driving_years));
        assertEquals("李四", right(again, R.id.aty_input_contact_name));
        assertEquals("13800000000", right(again, R.id.aty_input_contact_phone));
        assertEquals("父子", right(again, R.id.aty_input_relationship));
        // Downloading the avatar URL must give back exactly the PNG bytes that were picked.
        try (Response avatar = new OkHttpClient().newCall(new Request.Builder().url(login().getAvatar()).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), avatar.body().bytes());
        }
    }

    @Test
    public void aContactPhoneThatIsNoMobileNumberIsRefused() {
        loggedInUser();
        PersonalInfoActivity profile = profile();
        tap(profile, R.id.aty_input_contact_phone);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.ed_input_text)).setText("12345");
        click(dialog.findViewById(R.id.btn_pos));
        // The invalid number is refused with a toast and never saved, so a new profile still shows
        // the empty-phone hint.
        awaitToast("请输入正确的手机号码");
        assertEquals("请输入手机号", right(profile(), R.id.aty_input_contact_phone));
    }

    @Test
    public void theRealNameWithIdPhotosIsSubmittedForReviewAndTheProfileShowsItsStatus() {
        String mobile = loggedInUser();
        RealNameActivity form = realNameForm();
        assertEquals("提交", ((TextView) form.findViewById(R.id.aty_submit)).getText().toString());
        // All four ID and licence photo slots are filled before the first submit.
        for (int id : new int[]{R.id.aty_card_image_front, R.id.aty_card_image_back,
                R.id.aty_driving_licence_front, R.id.aty_driving_licence_back}) {
            pick(form, id);
        }
        // A 10-character ID number is refused first; the full 18-character ID_CARD then passes.
        fill(form, "张三", "5301021990", "530100123456", "5");
        tap(form, R.id.aty_submit);
        awaitToast("请输入正确的身份证号码");
        fill(form, "张三", ID_CARD, "530100123456", "5");
        tap(form, R.id.aty_submit);
        awaitToast("提交成功，请等待审核");
        // A successful submit closes the form.
        assertTrue(form.isFinishing());

        PersonalInfoActivity profile = profile();
        // Once submitted, the profile shows the ID number and name and the card info row, and
        // hides the licence authentication link; the stored audit status is 1.
        waitUntil(() -> ID_CARD.equals(right(profile, R.id.aty_card_number)));
        assertEquals("张三", right(profile, R.id.aty_input_real_name));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_card_info_front).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.aty_driving_licence_image_authentication_go).getVisibility());
        assertEquals("1", login().getAuditStatus());
        // A second form shows the pending state on its button and refuses another submit with a
        // toast.
        RealNameActivity again = realNameForm();
        assertEquals("审核中", ((TextView) again.findViewById(R.id.aty_submit)).getText().toString());
        tap(again, R.id.aty_submit);
        awaitToast("您的实名认证正在审核中");

        // Approves as the staff console would; the name value is percent-encoded, as a form body
        // requires.
        post("operator/user/approveRealName", "application/x-www-form-urlencoded",
                "mobile=" + mobile + "&name=%E5%BC%A0%E4%B8%89&idCard=" + ID_CARD);
        PersonalInfoActivity approved = profile();
        // After approval the stored audit status becomes 2, and tapping the ID row only reports
        // that the user is verified.
        waitUntil(() -> "2".equals(login().getAuditStatus()));
        tap(approved, R.id.aty_card_number);
        assertEquals("您的信息已认证", toast());
    }

    @Test
    public void theRealNameFormStopsAtTheFirstMissingField() {
        loggedInUser();
        RealNameActivity form = realNameForm();
        // Each row holds name, ID number, licence number, years and the expected toast; each row
        // adds one field, so together they fix the order of the form's checks, and the last row
        // lacks only the photos.
        String[][] steps = {
                {"", "", "", "", "请输入真实姓名"},
                {"张三", "", "", "", "请输入身份证号"},
                {"张三", "530102", "", "", "请输入正确的身份证号码"},
                {"张三", ID_CARD, "", "", "请输入档案编号"},
                {"张三", ID_CARD, "530100123456", "", "请输入驾龄"},
                {"张三", ID_CARD, "530100123456", "5", "请上传证件照片"}};
        for (String[] step : steps) {
            fill(form, step[0], step[1], step[2], step[3]);
            tap(form, R.id.aty_submit);
            assertEquals(step[4], toast());
        }
        // One photo of the four is still refused, and the audit status stays 0.
        pick(form, R.id.aty_card_image_front);
        tap(form, R.id.aty_submit);
        assertEquals("请上传证件照片", toast());
        assertEquals("0", login().getAuditStatus());
    }

    @Test
    public void theFaceCheckPageOpensWithTheTokenOfTheFaceService() {
        String mobile = loggedInUser();
        String json = "application/json; charset=utf-8";
        // Registers the mobile with the face service and logs in to get a ticket, which the H5
        // token request then carries in its head.
        post("api.v2.account.personRegister", json, "{\"data\":{\"userMobile\":\"" + mobile + "\",\"loginPwd\":\"pw\"}}");
        String ticket = post("api.v1.account.userLogin", json, "{\"data\":{\"userMobile\":\"" + mobile
                + "\",\"loginPwd\":\"pw\"}}").getAsJsonObject("data").get("ticket").getAsString();
        JsonObject page = post("api.v1.auth.getH5token", json, "{\"head\":{\"ticket\":\"" + ticket + "\"},\"data\":{"
                + "\"bizNo\":\"b1\",\"userId\":\"" + login().getUserId() + "\",\"realName\":\"张三\",\"idCard\":\"" + ID_CARD
                + "\",\"returnUrl\":\"http://www.travel-return.example/\"}}").getAsJsonObject("data");
        // The page URL is faceUrl with the token as its only query parameter.
        String url = page.get("faceUrl").getAsString() + "?token=" + page.get("token").getAsString();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebFaceActivity.class).putExtra("url", url);
        WebFaceActivity face = Robolectric.buildActivity(WebFaceActivity.class, intent).setup().get();
        // The WebView must load exactly that URL, and the page served there shows the name sent
        // with the token request.
        assertEquals(url, shadowOf((WebView) face.findViewById(R.id.aty_question_web)).getLastLoadedUrl());
        try (Response shown = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(shown.body().string().contains("姓名：张三"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void myQrCodeCarriesTheInviteLinkOfTheLoggedInUser() throws Exception {
        String mobile = loggedInUser();
        QRCodeActivity screen = Robolectric.setupActivity(QRCodeActivity.class);
        assertEquals(mobile, ((TextView) screen.findViewById(R.id.user_phone)).getText().toString());
        Bitmap code = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.aty_code_image)).getDrawable()).getBitmap();
        // Reads the bitmap's pixels row by row as packed ARGB ints for RGBLuminanceSource;
        // HybridBinarizer turns them into black and white before QRCodeReader decodes them.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        // The code must hold the register link, with the logged-in user's id as sharing and
        // userType 3.
        assertEquals("http://travel-app.example/wap/user/register.jhtml?sharing=" + login().getUserId() + "&userType=3",
                new QRCodeReader().decode(image).getText());
    }
}
