/*
 * Holds one recipe detail record: its text, counts, media links and untyped nutrition values, plus
 * a title whose getter reshapes the stored text for display.
 */
package com.zaltavia.module_caipu.data

class FoodDataDetailData(
    val busData: BusData,
) {
    data class BusData(
        var collect: Boolean,
        val clickCount: Int,
        val comment: String,
        val video: String,
        val contentFoodClassify: String,
        val coverImage: String,
        val fat: Any,
        val favoriteCount: String,
        val foodMeterial: String,
        val header: String,
        val imageUrl: String,
        val kcal: Any,
        val likeCount: String,
        val makeTime: Any,
        val protein: Any,
        val recipeStep: String,
        val shareCount: Int,
        val smallPic: String,
        val summary: String,
        val userName: String
    ){
        // Titles longer than 14 characters are split into two lines at the middle
        val title: String = ""
            get(){
                return if (field.length > 14) {
                    // A 20-character title keeps its first 11 characters (20/2+1) here, so the
                    // first line is never shorter than the second.
                    val substring = field.substring(0, field.length/2+1)

                    // Only split titles get a trailing space; titles of 14 characters or fewer
                    // come back unchanged.
                    substring + "\n" +  field.drop(substring.length) + " "
                }else{
                    field
                }

            }
    }
}
