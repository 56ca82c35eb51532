/*
 * Gives a JComboBox type-ahead selection. Keys typed less than a second apart build an uppercase
 * prefix, and the combo moves to the first item whose text starts with that prefix. enable
 * installs a fresh manager for each combo, so every combo keeps its own prefix and timestamp.
 */
package Utils;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * Autocompletar dos combos: as letras digitadas em seguida selecionam o primeiro item que começa com elas
 */
public class AutoCompletion implements JComboBox.KeySelectionManager {

    private static final long INTERVALO = 1000;

    private String prefixo = "";
    private long ultimaTecla = 0;

    @SuppressWarnings("rawtypes")
    public static void enable(JComboBox comboBox) {
        comboBox.setKeySelectionManager(new AutoCompletion());
    }

    @SuppressWarnings("rawtypes")
    @Override
    public int selectionForKey(char tecla, ComboBoxModel model) {
        long agora = System.currentTimeMillis();
        // A gap of more than 1000 ms starts a new prefix. For example, typing S and then P two
        // seconds later searches for "P", not "SP".
        if (agora - ultimaTecla > INTERVALO) {
            prefixo = "";
        }
        ultimaTecla = agora;
        if (tecla == '\b') {
            prefixo = prefixo.isEmpty() ? "" : prefixo.substring(0, prefixo.length() - 1);
        } else {
            prefixo += Character.toUpperCase(tecla);
        }
        for (int i = 0; i < model.getSize(); i++) {
            Object item = model.getElementAt(i);
            // Both sides are upper-cased, so matching ignores case, and -1 leaves the current
            // selection as it is.
            if (item != null && item.toString().toUpperCase().startsWith(prefixo)) {
                return i;
            }
        }
        return -1;
    }
}
