package com.zaltavia.module_findyr.data

// Answers of FindyrApi that no code here reads.
class AuditMoguData
class AuditYuWanData
class ShouZhuanData
class WithdrawInfoData
class ZqlSearchData
