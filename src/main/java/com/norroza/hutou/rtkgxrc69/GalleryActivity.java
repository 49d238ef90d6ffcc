package com.norroza.hutou.rtkgxrc69;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

import java.util.Date;

public class GalleryActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wef_com_norroza_hutou_rtkgxrc69_activity_ryfswa0);
    }

    public void checkGalleryOrder() {
        long anchor = System.currentTimeMillis();
        if (System.currentTimeMillis() < anchor) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == anchor) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }



    public void spinGalleryA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinGalleryB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date todayDate() {
        return new Date();
    }

    public Date nowDate() {
        return new Date();
    }

    public static void printGalleryCaption(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printGalleryTitle(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

}
