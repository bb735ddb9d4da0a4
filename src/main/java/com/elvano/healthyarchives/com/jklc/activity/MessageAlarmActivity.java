/*
 * Loads one page of pushed messages from the server when the screen opens. Each message is listed
 * as its content's sign type and name together with its operation time. MessageAdapter is an inner
 * class that reads mMessages directly, so after notifyDataSetChanged the rows always mirror that
 * field. Tapping a row sends a mark-as-read request with the message's id and type; only a failure
 * is reported, and the list itself is not changed.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.MessageDto;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 消息提醒:点开推送通知后显示的消息列表
 */
public class MessageAlarmActivity extends BaseActivity {

    /**
     * Stays 1: doBusiness requests a single page of pageSize entries, and nothing here loads more.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private ListView mLvData;
    private TextView tvNone;
    private ArrayList<MessageDto> mMessages = new ArrayList<>();
    /**
     * Created during field initialisation. The inner adapter only needs this activity instance,
     * and it reads mMessages when the list asks for rows.
     */
    private MessageAdapter mAdapter = new MessageAdapter();

    /**
     * Caches a row's two text views, so getView looks them up once per inflated row.
     */
    static class ViewHolder {
        TextView name;
        TextView time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_alarm);
        initView(getWindow().getDecorView());
        doBusiness(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {
        ImageView titleImgBack = (ImageView) view.findViewById(R.id.title_img_back);
        TextView titleText = (TextView) view.findViewById(R.id.title_text);
        mLvData = (ListView) view.findViewById(R.id.lv_data);
        tvNone = (TextView) view.findViewById(R.id.tv_none);
        titleText.setText("消息提醒");
        titleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLvData.setAdapter(mAdapter);
        mLvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MessageDto messageDto = mMessages.get(position);
                // The message type arrives as a string and is converted to an int for the read
                // request.
                setMessageReaded(messageDto.getId(), Integer.parseInt(messageDto.getType()));
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // The request runs on a new thread, and both callbacks move back to the main thread before
        // touching views or mMessages.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MessageAlarmRes messageAlarmRes = GsonUtil.parseJsonToBean(response, MessageAlarmRes.class);
                        if (messageAlarmRes != null) {
                            if (messageAlarmRes.getErrorCode() == 0) {
                                if (messageAlarmRes.getList() != null) {
                                    // Replies are appended, so the list stays empty until the
                                    // first reply arrives, and a null list adds nothing.
                                    mMessages.addAll(messageAlarmRes.getList());
                                }
                                mAdapter.notifyDataSetChanged();
                                // The empty-state text changes only after a successful reply. On
                                // an error code or a failure it keeps its layout visibility.
                                tvNone.setVisibility(mMessages.size() > 0 ? View.GONE : View.VISIBLE);
                            } else {
                                ToastUtil.showToast(getApplicationContext(), messageAlarmRes.getErrorMessage());
                            }
                        }
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(getApplicationContext(), "网络请求错误，请稍后重试");
                    }
                });
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Passes this activity as the context for the request.
                jsonBean.getMessageAlarm(MessageAlarmActivity.this, pageIndex, pageSize);
            }
        }).start();
    }

    /**
     * 消息设为已读
     */
    private void setMessageReaded(final int id, final int type) {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {

            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(getApplicationContext(), "网络请求错误，请稍后重试");
                    }
                });
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getReadedMessage2(MessageAlarmActivity.this, id, type);
            }
        }).start();
    }

    public class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mMessages.size();
        }

        @Override
        public MessageDto getItem(int position) {
            return mMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, since the rows have no stable ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The ViewHolder stored in the tag lets a recycled row skip inflation and the
            // findViewById calls.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(MessageAlarmActivity.this, R.layout.item_message_alarm, null);
                holder.name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.time = (TextView) convertView.findViewById(R.id.tv_time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            MessageDto messageDto = mMessages.get(position);
            // The row joins sign_type and sign_name with a single space. content is read without a
            // null check, so every message is expected to carry it.
            holder.name.setText(messageDto.getContent().getSign_type() + " " + messageDto.getContent().getSign_name());
            holder.time.setText(messageDto.getOperation_time());
            return convertView;
        }
    }

    /**
     * 消息列表的应答
     */
    public static class MessageAlarmRes {
        /**
         * errorCode 0 marks success. list may be null, which doBusiness treats as no messages.
         */
        private int errorCode;
        private String errorMessage;
        private ArrayList<MessageDto> list;

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public ArrayList<MessageDto> getList() {
            return list;
        }
    }
}
