/*
 * Collects a car rental request from a form and posts it to a server. The date, car type and seat
 * count are picked from dialogs that write the choice straight into the form fields. Three
 * mutually exclusive options set leaseType and swap their radio-style icons. On commit the fields
 * are checked in order, and the first empty one stops submission with a toast. Otherwise a
 * background thread sends the values as a JSON object, and back on the UI thread the screen closes
 * when the reply's code is "1".
 */
package com.melbelia.veterantravel.ui.rentcar;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.CurBaseActivity;
import com.melbelia.veterantravel.bean.Basebean;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.frame.android.widget.ActionSheetDialog;
import com.frame.android.widget.dateSelect.DatePickerDialog;
import com.frame.android.widget.dateSelect.bean.DateType;
import com.frame.android.widget.dateSelect.listener.OnSureListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

public class ExpectRentCarActivity extends CurBaseActivity {
    @BindView(R.id.aty_rent_car_time)
    TextView aty_rent_car_time;

    @BindView(R.id.date_type)
    TextView date_type;

    @BindView(R.id.mounth_type)
    TextView mounth_type;

    @BindView(R.id.year_type)
    TextView year_type;

    @BindView(R.id.aty_commit_btn)
    TextView aty_commit_btn;

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.phone)
    EditText phone;

    @BindView(R.id.address)
    EditText address;

    @BindView(R.id.num_type)
    EditText num_type;

    @BindView(R.id.car_type)
    EditText car_type;


    /**
     * Sent as the leaseType field. The date_type, mounth_type and year_type handlers set it to
     * "1", "2" or "3", so a form submitted without touching those options sends "1".
     */
    private String leaseType = "1";

    /**
     * Options offered by the car type and seat count sheets. The tapped item's text, not its
     * index, becomes the field value and is submitted as-is.
     */
    private String[] rentCarTitles = {"轿车", "商务车", "其他"};
    private String[] numType = {"5座", "7座", "其他"};

    @Override
    public int bindLayout() {
        return R.layout.activity_order_centcar;
    }

    @Override
    public void initView(View view) {

        // Opens a year-month-day picker. The field it fills is the first one the commit check
        // requires to be non-empty.
        aty_rent_car_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //日期选择器
                new DatePickerDialog.Builder(ExpectRentCarActivity.this)
                        .setTitle("选择租车时间")
                        .setYearLimit(10)
                        .setType(DateType.TYPE_YMD)
                        .setCancelListener(null)
                        .setSureListener(new OnSureListener() {
                            @Override
                            public void onSure(Date date) {
                                // getTime gives epoch milliseconds, which millionToDateYMD turns
                                // into the year-month-day text that is later sent as date.
                                aty_rent_car_time.setText(ToolUtils.millionToDateYMD(date.getTime()));
                            }
                        }).show();
            }
        });

        // car_type is an EditText, but its value comes from this sheet; each click builds and
        // shows a new sheet.
        car_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ActionSheetDialog.Builder(ExpectRentCarActivity.this)
                        .setTitle("用车类型")
                        .addSheetItem(rentCarTitles)
                        .setCancelable(false)
                        .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {

                            @Override
                            public void onItemClick(int which, String name) {
                                // Here name is the tapped item's text, and inside this listener it
                                // shadows the activity's name field.
                                car_type.setText(name);
                            }

                        })
                        .show();
            }
        });

        // Same pattern as car_type: the chosen seat option's text is written into num_type and
        // later sent as seat.
        num_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ActionSheetDialog.Builder(ExpectRentCarActivity.this)
                        .setTitle("几座车型")
                        .addSheetItem(numType)
                        .setCancelable(false)
                        .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {

                            @Override
                            public void onItemClick(int which, String name) {
                                num_type.setText(name);
                            }

                        })
                        .show();
            }
        });

        // The three lease option handlers share one rule. The clicked view gets the selected
        // circle and the other two get the unselected one, and leaseType takes the clicked
        // option's code, so the icons and the submitted value stay in step.
        date_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.zjzc_selected_circle), null, null, null);
                mounth_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.zjzc_unselected_circle), null, null, null);
                year_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.zjzc_unselected_circle), null, null, null);
                leaseType = "1";
            }
        });

        mounth_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.zjzc_unselected_circle), null, null, null);
                mounth_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.zjzc_selected_circle), null, null, null);
                year_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.zjzc_unselected_circle), null, null, null);
                leaseType = "2";
            }
        });

        year_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.zjzc_unselected_circle), null, null, null);
                mounth_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.zjzc_unselected_circle), null, null, null);
                year_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.zjzc_selected_circle), null, null, null);
                leaseType = "3";
            }
        });

        aty_commit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in a fixed order and stop at the first empty field, so one tap shows
                // at most one toast. Whitespace-only input passes, since isEmpty does not trim.
                if (aty_rent_car_time.getText().toString().isEmpty()) {
                    toast("请选择用车日期");
                    return;
                }

                if (car_type.getText().toString().isEmpty()) {
                    toast("请选择用车类型");
                    return;
                }


                if (num_type.getText().toString().isEmpty()) {
                    toast("请选择几座类型");
                    return;
                }

                if (name.getText().toString().isEmpty()) {
                    toast("请输入姓名");
                    return;
                }

                if (phone.getText().toString().isEmpty()) {
                    toast("请输入联系方式");
                    return;
                }

                if (address.getText().toString().isEmpty()) {
                    toast("请输入用车地址");
                    return;
                }

                // The request runs off the UI thread because Android rejects network I/O on the
                // main thread. Each tap that passes the checks starts its own thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HttpURLConnection conn = null;
                        try {
                            // The endpoint can be set through the reserve.url system property; if
                            // it is not set, the built-in default is used.
                            URL url = new URL(System.getProperty("reserve.url", "https://rentcar.example/api/index/submitReserverOrder"));
                            conn = (HttpURLConnection) url.openConnection();

                            // 设置请求方式
                            conn.setRequestMethod("POST");
                            // 设置连接超时
                            conn.setConnectTimeout(5000);
                            // 设置读取超时
                            conn.setReadTimeout(5000);
                            //设置可以执行输入
                            conn.setDoInput(true);
                            //设置可以执行输出
                            conn.setDoOutput(true);

                            // Matches the body written below, which is the Gson-encoded map and
                            // not the data string.
                            conn.setRequestProperty("Content-type", "application/json");


                            String data = "name=" + name.getText().toString() +
                                    "&phone=" + phone.getText().toString() +
                                    "&carType=" + car_type.getText().toString() +
                                    "&seat=" + num_type.getText().toString() +
                                    "&address=" + address.getText().toString() +
                                    "&leaseType=" + leaseType +
                                    "&date=" + aty_rent_car_time.getText().toString();
                            OutputStream os = conn.getOutputStream();//获得一个输出流,向服务器写数据,默认情况下,系统不允许向服务器输出内容



                            Gson gson = new Gson();
                            // Keys mirror the form fields and every value is a string. For
                            // example, leaseType goes out as "2", not 2. HashMap gives no fixed
                            // key order in the JSON.
                            Map<String, String> lop = new HashMap<>();
                            lop.put("name", name.getText().toString());
                            lop.put("phone", phone.getText().toString());
                            lop.put("carType", car_type.getText().toString());
                            lop.put("seat", num_type.getText().toString());
                            lop.put("address", address.getText().toString());
                            lop.put("leaseType", leaseType);
                            lop.put("date", aty_rent_car_time.getText().toString());

                            String json = gson.toJson(lop);

                            // getBytes uses the platform default charset, which is UTF-8 on
                            // Android, so non-ASCII names and options are sent as UTF-8.
                            os.write(json.getBytes());
                            os.flush();
                            os.close();
                            // 获取服务端的响应描述
                            StringBuffer buffer = new StringBuffer();

                            // A body is read only for HTTP 200. Any other status or a thrown
                            // exception ends the thread without a message, and the screen stays
                            // open.
                            if (conn.getResponseCode() == 200) {
                                InputStream is = conn.getInputStream();
                                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                                String temp;
                                // readLine drops line breaks, so a multi-line reply is joined into
                                // one string before parsing.
                                while ((temp = reader.readLine()) != null) {
                                    buffer.append(temp);
                                }
                                reader.close();


                                // Parsing and the result handling move to the UI thread because
                                // toast and finish act on the activity. gson and buffer are
                                // captured from the worker thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String result = buffer.toString();
                                        Basebean basebean;
                                        try {
                                            // A reply that cannot be parsed as Basebean is logged
                                            // and ignored, leaving the form as it was.
                                            basebean = gson.fromJson(result, Basebean.class);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                        // Success needs a code of exactly "1". Any other code, or
                                        // a null bean such as Gson returns for an empty body,
                                        // leaves the form open without a message.
                                        if (basebean != null && "1".equals(basebean.getCode())) {
                                            toast("提交成功");
                                            finish();
                                        }
                                    }
                                });

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Runs on both success and failure. conn is null only if building the
                            // URL or opening the connection threw.
                            if (conn != null) {
                                conn.disconnect();
                            }
                        }
                    }
                }).start();
            }
        });


    }

    /**
     * Left empty, so nothing is fetched when this screen opens.
     */
    @Override
    public void doOperation(Context context) {

    }
}
