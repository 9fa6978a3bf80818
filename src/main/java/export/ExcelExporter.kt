package export

import android.content.Context
import app.locker.util.RecordTextUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import r2.u_2
import r2.v_2
import vi.com.locker_base.model.bean.RecordBean
import x2.a_2
import x2.b_2
import x2.c_2
import x2.e_2
import z2.f_2
import z2.k_2
import z2.l_2
import z2.p_2
import z2.q_2

object ExcelExporter {
    private var mainWorkbook: l_2? = null
    private var mainSheet: k_2? = null
    private var detailWorkbook: l_2? = null
    private var detailSheet: k_2? = null
    private var tagWorkbook: l_2? = null
    private var tagSheet: k_2? = null
    
    /**
     * The formats are shared state, rebuilt on every writeTagsFile call; if q_2 is thrown partway,
     * the fields after that point keep their earlier values.
     */
    fun initWorkbooks() {
        try {
            mainWorkbook = l_2(l_2.r, 14, l_2.w)
            mainWorkbook!!.K(e_2.W)
            mainSheet = k_2(mainWorkbook)
            mainSheet!!.g0(a_2.f)
            mainSheet!!.k0(b_2.c, c_2.e)
            mainSheet!!.j0(e_2.R)
            
            detailWorkbook = l_2(l_2.r, 10, l_2.w)
            detailSheet = k_2(detailWorkbook)
            detailSheet!!.g0(a_2.f)
            detailSheet!!.k0(b_2.c, c_2.e)
            detailSheet!!.j0(e_2.W)
            
            tagWorkbook = l_2(l_2.r, 12)
            tagSheet = k_2(tagWorkbook)
            tagSheet!!.k0(b_2.c, c_2.e)
        } catch (e: q_2) {
            e.printStackTrace()
        }
    }
    
    fun writeTagsFile(path: String?, colName: Array<String>) {
        initWorkbooks()
        var wwb: p_2? = null
        try {
            val file = File(path)
            if (!file.exists()) {
                file.createNewFile()
            }
            wwb = u_2.e(file)
            val ws = wwb.f("tags", 0)
            ws.c(f_2(0, 0, path, mainSheet))
            // Row 0 receives one header per column.
            for (i in colName.indices) {
                ws.c(f_2(i, 0, colName[i], detailSheet))
            }
            wwb.h()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                wwb?.e()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    /**
     * The eight headers match, in order, the eight values writeRecords adds for each record.
     */
    private val headers = arrayOf("编号", "时间", "类型", "用户", "箱号", "大小", "内容", "明细")
    private val versions = arrayOf("V1", "V2", "V3", "V4", "V5", "V6", "V7", "V7")
    private val permissions = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )
    
    fun exportRecords(
        context: Context,
        path: String,
        fileName: String,
        recordBeanList: List<RecordBean>?
    ) {
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // Characters up to ' ' are trimmed from both ends, and path must end with a separator:
        // "dir/" + "log" gives "dir/log.xls".
        val filePath = path.trim { it <= ' ' } + fileName.trim { it <= ' ' } + ".xls"
        // The header file must exist first, because writeRecords reopens it and adds rows below
        // the headers.
        writeTagsFile(filePath, headers)
        writeRecords(context, recordBeanList, filePath)
    }
    
    fun writeRecords(
        context: Context,
        list: List<RecordBean>?,
        filePath: String?
    ) {
        // A null or empty list leaves the file with only its header row.
        if (list == null || list.size <= 0) return
            var inputStream: InputStream? = null
            var wb: p_2? = null
            try {
                val file = File(filePath)
                v_2().A("UTF-8")
                inputStream = FileInputStream(file)
                val workbookSetting = u_2.l(inputStream)
                wb = u_2.f(File(filePath), workbookSetting)
                val sheet = wb!!.g(0)
                var row = 0
                for (bean in list) {
                    val strings = ArrayList<String?>()
                    // Pre-increment puts the first record on row 1, under the headers, numbered
                    // "1".
                    strings.add((++row).toString())
                    strings.add(RecordTextUtils.formatTime(bean))
                    strings.add(RecordTextUtils.getUserTypeText(bean, context.resources))
                    strings.add(RecordTextUtils.getUserNameOrDefault(bean))
                    strings.add(bean.boxNum.toString() + "号")
                    strings.add(RecordTextUtils.getBoxSizeText(bean, context.resources))
                    strings.add(RecordTextUtils.getBoxUseTypeText(bean, context))
                    if (bean.boxUseType == 99) {
                        strings.add(bean.remake)
                    } else {
                        strings.add(RecordTextUtils.buildRecordDescription(bean, context))
                    }
                    for (i in strings.indices) {
                        sheet.c(f_2(i, row, strings[i], tagSheet))
                    }
                }
                wb.h()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    // The workbook is closed before its input stream, and each close has its own
                    // catch so a failure in one does not skip the other.
                    wb?.e()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
    }
}
