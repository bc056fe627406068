package stark.common.apis.baidu.bean;

/**
 * Stand-in for the maker's Baidu bank card result.
 */
public class BdAiOcrBankCardRet {
    public String bank_card_number;
    public String bank_name;
    public int bank_card_type;
    public String valid_date;
}
