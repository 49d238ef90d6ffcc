/*
 * Gson type token that keeps the generic ArrayList<MediaFile> type for list parsing at runtime.
 */
package com.dorlarex.touping.activity

import com.dorlarex.touping.bean.MediaFile
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class MusicMediaFileListToken : TypeToken<ArrayList<MediaFile>>()
