/*
 * Lists the IDs of six array resources, with type byte 0x03 and entries 0x0000 through 0x0005 in
 * name order.
 */
package vi.com.locker;

public final class R$array {
    
    private R$array() {}
    
    public static int array_box_use_type = 0x7f030000;
    
    public static int array_boxtype = 0x7f030001;
    
    public static int array_search_price = 0x7f030002;
    
    public static int array_search_time = 0x7f030003;
    
    public static int array_search_type = 0x7f030004;
    
    public static int array_search_user = 0x7f030005;
}
