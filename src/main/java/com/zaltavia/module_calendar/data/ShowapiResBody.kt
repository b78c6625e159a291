package com.zaltavia.module_calendar.data

/** The body of [AlmanacData1]. */
class ShowapiResBody
