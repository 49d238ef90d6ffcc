/*
 * An Android screen whose helpers throw wrapped exceptions, print one line through
 * StringDecoder.decode, build Date objects or run an empty loop; they share no state.
 */
package com.norroza.hutou.timing2;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

import java.util.Date;

public class ErrorActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_mtqbzo14_activity_ytkkki8);
    }

    /**
     * 抛出包装后的异常
     */
    public void throwWrapped() {
        try {
            // Converting the checked Exception into a RuntimeException lets the method omit a
            // throws clause; callers recover the original through getCause().
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 抛出包装后的异常
     */
    public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A static entry point, independent of the activity lifecycle; it only prints one line.
     */
    public static void main(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * 输出一条消息
     */
    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * 获取当前系统日期
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * 空循环计算单元
     */
    public void spinDelay() {
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }

    /**
     * 获取当前时间
     */
    public Date newDate() {
        // Identical to currentDate; each call creates a separate Date.
        return new Date();
    }
}
