/*
 * Holds one page of results as mutable data classes: an outer record of paging and status strings
 * wrapping a list of item records.
 */
package com.zaltavia.module_sleep.data

import java.util.ArrayList

/**
 * All fields, counts and code included, are Strings, so callers must parse numbers themselves.
 */
data class SleepMusicData(var page:String,
                          var count:String,
                          var items: ArrayList<Items>,
                          var total:String,
                          var issucc:String,
                          var msg:String,
                          var code:String){

    /**
     * Only isplay is Boolean; it takes part in the generated equals and hashCode, so changing it
     * changes item equality.
     */
    data class Items(var isplay:Boolean,
                     var id:String,
                     var title:String,
                     var context:String,
                     var img_url:String,
                     var audio_url:String,
                     var price:String,
                     var size:String,
                     var tag:String,
                     var shichang:String,
                     var play_num:String,
                     var ctime:String,
                     var author:String,
                     var sex:String)
}
