package Utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Conversões de valores para exibição
 */
public class Utils {

    /**
     * @return o valor com separador de milhar e sem casas decimais, como "1.250"
     */
    public static String converterDoubleString(double valor) {
        // Rounds half to even: 1250.5 gives "1.250" and 1251.5 gives "1.252".
        return new DecimalFormat("#,##0", new DecimalFormatSymbols(new Locale("pt", "BR"))).format(valor);
    }
}
