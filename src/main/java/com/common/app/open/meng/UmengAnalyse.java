/*
 * Wraps the analytics agent MobclickAgent. Constants name the custom event ids, init configures
 * the agent, and static helpers report errors and send events. The two payment helpers put the
 * price as text under the key "price" and send it through customEvent with their own event id.
 * getDeviceInfo builds a JSON string holding the Wi-Fi MAC and a device id chosen through a chain
 * of fallbacks.
 */
package com.common.app.open.meng;

import android.content.Context;
import android.text.TextUtils;

import com.common.framework.util.AppUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UmengAnalyse {

    /**
     * 支付
     */
    public static final String EID_PAY = "t_pay";

    /**
     * 支付结果
     */
    public static final String EID_PAY_RESULT = "t_pay_result";

    /**
     * 老师课程列表
     */
    public static final String EID_TEACHER_COURSES_LIST = "t_courses_l";

    /**
     * 老师添加课程
     */
    public static final String EID_TEACHER_COURSES_ADD = "t_courses_a";

    /**
     * 老师删除课程
     */
    public static final String EID_TEACHER_COURSES_DELETE = "t_courses_d";

    /**
     * 老师班级学生列表
     */
    public static final String EID_TEACHER_STUDENT_LIST = "t_class_s_l";

    /**
     * 老师删除班级学生
     */
    public static final String EID_TEACHER_STUDENT_DELETE = "t_class_s_d";

    /**
     * 老师班级考试统计
     */
    public static final String EID_TEACHER_CLASS_EXAM_STATISTICS = "t_class_e_st";

    /**
     * 老师班级作业统计
     */
    public static final String EID_TEACHER_CLASS_JOB_STATISTICS = "t_class_j_st";

    /**
     * 老师班级学生考试统计
     */
    public static final String EID_TEACHER_STUDENT_EXAM_STATISTICS = "t_student_e_st";

    /**
     * 老师班级学生作业统计
     */
    public static final String EID_TEACHER_STUDENT_JOB_STATISTICS = "t_student_j_st";

    /**
     * 老师班级章节统计
     */
    public static final String EID_TEACHER_CLASS_CHAPTER_STATISTICS = "t_class_c_st";

    /**
     * 老师考试答题分析
     */
    public static final String EID_TEACHER_EXAM_ANALYSIS = "t_e_analysis";

    /**
     * 老师考试答题统计
     */
    public static final String EID_TEACHER_EXAM_ANSWER = "t_e_answer";

    /**
     * 老师作业答题分析
     */
    public static final String EID_TEACHER_JOB_ANALYSIS = "t_j_analysis";

    /**
     * 老师作业答题统计
     */
    public static final String EID_TEACHER_JOB_ANSWER = "t_j_answer";

    /**
     * 老师创建模版
     */
    public static final String EID_TEACHER_CREATE_TEMPLATE = "t_create_tpl";


    /**
     * 学生做试卷
     */
    public static final String EID_STUDENT_DO_PAPER = "s_do_paper";

    /**
     * 学生查看学习视频
     */
    public static final String EID_STUDENT_LOOK_VEDIO = "s_look_vedio";

    /**
     * 学生查看试卷
     */
    public static final String EID_STUDENT_LOOK_PAPER = "s_look_paper";

    /**
     * 学生查看实操训练视频
     */
    public static final String EID_STUDENT_LOOK_PRACTICAL_TRAIN_VEDIO = "s_look_pt_vedio";

    /**
     * 学生切换绑定学校
     */
    public static final String EID_STUDENT_BIND_SCHOOL = "s_bind_school";

    /**
     * 学生切换绑定组织
     */
    public static final String EID_STUDENT_BIND_ORGAN = "s_bind_organ";

    /**
     * 学生切换角色
     */
    public static final String EID_STUDENT_SWITCH_ROLE = "s_switch_role";

    /**
     * 学生能力统计
     */
    public static final String EID_STUDENT_ABILITY_STAT = "s_ability_st";

    /**
     * 学生作业统计
     */
    public static final String EID_STUDENT_JOB_STAT = "s_job_st";




    public static void init(Context context){
        // Debug mode is turned on only when AppUtil reports a debug build. Encryption is enabled
        // in every build.
        if(AppUtil.isApkInDebug(context)){
            MobclickAgent.setDebugMode(true);
        }
        MobclickAgent.enableEncrypt(true);
        //关闭Activity周期的统计方式
        MobclickAgent.openActivityDurationTrack(false);
    }

    /**
     * 得到IMEI_MAC，但是请先打开wifi
     */
    public static String getDeviceInfo(Context context) {
        try{
            org.json.JSONObject json = new org.json.JSONObject();
            // Any exception from here on, such as a SecurityException for a missing phone-state
            // permission, is caught below and the method returns null.
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = tm.getDeviceId();
            android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            String mac = wifi.getConnectionInfo().getMacAddress();
            // With org.json, putting a null value removes the key, so a null MAC leaves "mac" out
            // of the JSON.
            json.put("mac", mac);
            // Fallback order is telephony id, then MAC, then ANDROID_ID. For example, a device
            // with an empty telephony id but a known MAC reports the MAC as device_id.
            if( TextUtils.isEmpty(device_id) ){
                device_id = mac;
            }
            if( TextUtils.isEmpty(device_id) ){
                device_id = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            }
            json.put("device_id", device_id);
            return json.toString();
        }catch(Exception e){
            e.printStackTrace();
        }
        // Only reached after an exception, so callers must handle a null result.
        return null;
    }

    /**
     * 上传错误信息
     */
    @SuppressWarnings("deprecation")
    public static void reportError(Context context, Throwable error){
        // The stack trace is printed locally before the same throwable is sent to the agent.
        error.printStackTrace();
        MobclickAgent.reportError(context, error);
    }

    /**
     * 自定义事件
     */
    public static void customEvent(Context context,String eventId, Map paramMap){
        // The raw Map is passed on unchanged, so its keys and values must be types the agent
        // accepts.
        MobclickAgent.onEvent(context, eventId,paramMap);
    }

    /**
     * 统计支付金额
     */
    public static void umengAnalysisPay(Context context,double price){
        HashMap<String, String> paramMap=new HashMap<>();
        // Uses double-to-string concatenation, so 9.9 becomes "9.9" and 10 becomes "10.0".
        paramMap.put("price", price + "");
        customEvent(context,EID_PAY, paramMap);
    }

    /**
     * 统计支付结果
     */
    public static void umengAnalysisPayResult(Context context,double price){
        HashMap<String, String> paramMap=new HashMap<>();
        paramMap.put("price", price + "");
        // Same "price" key as umengAnalysisPay, but recorded under the separate pay-result event
        // id.
        customEvent(context,EID_PAY_RESULT, paramMap);
    }
}
