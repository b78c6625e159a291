package com.zaltavia.utils.bean

/** A city of the area-code lists. */
class CityBean
