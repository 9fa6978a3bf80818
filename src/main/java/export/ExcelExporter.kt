package export

import android.content.Context
import app.locker.util.RecordTextUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import jxl.Workbook as u_2
import jxl.WorkbookSettings as v_2
import vi.com.locker_base.model.bean.RecordBean
import jxl.format.Alignment as a_2
import jxl.format.Border as b_2
import jxl.format.BorderLineStyle as c_2
import jxl.format.Colour as e_2
import jxl.write.Label as f_2
import jxl.write.WritableCellFormat as k_2
import jxl.write.WritableFont as l_2
import jxl.write.WritableWorkbook as p_2
import jxl.write.WriteException as q_2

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
            mainWorkbook = l_2(l_2.ARIAL, 14, l_2.BOLD)
            mainWorkbook!!.setColour(e_2.WHITE)
            mainSheet = k_2(mainWorkbook)
            mainSheet!!.setAlignment(a_2.CENTRE)
            mainSheet!!.setBorder(b_2.ALL, c_2.THIN)
            mainSheet!!.setBackground(e_2.GREY_50_PERCENT)
            
            detailWorkbook = l_2(l_2.ARIAL, 10, l_2.BOLD)
            detailSheet = k_2(detailWorkbook)
            detailSheet!!.setAlignment(a_2.CENTRE)
            detailSheet!!.setBorder(b_2.ALL, c_2.THIN)
            detailSheet!!.setBackground(e_2.WHITE)
            
            tagWorkbook = l_2(l_2.ARIAL, 12)
            tagSheet = k_2(tagWorkbook)
            tagSheet!!.setBorder(b_2.ALL, c_2.THIN)
        } catch (e: q_2) {
            e.printStackTrace()
        }
    }
    
    fun writeTagsFile(path: String?, colName: Array<String>): Boolean {
        initWorkbooks()
        var wwb: p_2? = null
        try {
            val file = File(path)
            if (!file.exists()) {
                file.createNewFile()
            }
            wwb = u_2.createWorkbook(file)
            val ws = wwb.createSheet("tags", 0)
            ws.addCell(f_2(0, 0, path, mainSheet))
            // Row 0 receives one header per column.
            for (i in colName.indices) {
                ws.addCell(f_2(i, 0, colName[i], detailSheet))
            }
            wwb.write()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                wwb?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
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
    ): Boolean {
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // Characters up to ' ' are trimmed from both ends, and path must end with a separator:
        // "dir/" + "log" gives "dir/log.xls".
        val filePath = path.trim { it <= ' ' } + fileName.trim { it <= ' ' } + ".xls"
        // The header file must exist first, because writeRecords reopens it and adds rows below
        // the headers. Either step failing makes the export report false.
        val tagsWritten = writeTagsFile(filePath, headers)
        return writeRecords(context, recordBeanList, filePath) && tagsWritten
    }
    
    fun writeRecords(
        context: Context,
        list: List<RecordBean>?,
        filePath: String?
    ): Boolean {
        // A null or empty list leaves the file with only its header row.
        if (list == null || list.size <= 0) return true
            var inputStream: InputStream? = null
            var wb: p_2? = null
            try {
                val file = File(filePath)
                v_2().setEncoding("UTF-8")
                inputStream = FileInputStream(file)
                val workbookSetting = u_2.getWorkbook(inputStream)
                wb = u_2.createWorkbook(File(filePath), workbookSetting)
                val sheet = wb!!.getSheet(0)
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
                        sheet.addCell(f_2(i, row, strings[i], tagSheet))
                    }
                }
                wb.write()
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    // The workbook is closed before its input stream, and each close has its own
                    // catch so a failure in one does not skip the other.
                    wb?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return false
    }
}
