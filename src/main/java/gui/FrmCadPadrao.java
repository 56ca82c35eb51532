/*
 * Generic registration dialog that subclasses specialize with five function references and four
 * hooks. The subclass constructor calls initialize, which builds the layout (asking the subclass
 * for its fields), loads the records through listar and clears the form. Picking a list row makes
 * that record current and shows it. Salvar checks the required fields, then inserts a fresh record
 * or updates the current one. Excluir deletes the current record after confirmation. Each success
 * reloads the list and clears the form; the records list and the list model are rebuilt together
 * so their row indexes line up.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

/**
 * Tela padrão dos cadastros: a lista dos registros, os campos de um registro e os botões Novo, Salvar
 * (inclui, ou altera o registro escolhido na lista), Excluir e Sair, que gravam pela fachada do cadastro
 */
public abstract class FrmCadPadrao<T> extends FrmDialogPadrao {

	private static final long serialVersionUID = 1L;

	private JPanel mainContainer = null;
	private JScrollPane spRegistros = null;
	private JList lsRegistros = null;
	private JPanel pnCampos = null;
	private JPanel pnBottom = null;
	private JButton btNovo = null;
	private JButton btSalvar = null;
	private JButton btExcluir = null;
	private JButton btSair = null;

	/**
	 * Operations supplied by the subclass: novo makes a blank record for Salvar, listar loads the
	 * list, and the three consumers persist a record.
	 */
	private final Supplier<T> novo;
	private final Supplier<ArrayList<T>> listar;
	private final Consumer<T> criar;
	private final Consumer<T> atualizar;
	private final Consumer<T> excluir;

	/**
	 * Holds what listar returned, in the same order as the rows of the list model, so
	 * getSelectedIndex can index into it directly.
	 */
	private ArrayList<T> registros = new ArrayList<T>();
	/** Registro escolhido na lista; null enquanto os campos são de um registro novo */
	private T registro = null;
	/** Campos que não podem ficar vazios, com o nome que a mensagem mostra */
	private Map<JTextField, String> obrigatorios = new LinkedHashMap<JTextField, String>();

	public FrmCadPadrao(Gravity gravity, Supplier<T> novo, Supplier<ArrayList<T>> listar, Consumer<T> criar,
			Consumer<T> atualizar, Consumer<T> excluir) {
		super(gravity);
		this.novo = novo;
		this.listar = listar;
		this.criar = criar;
		this.atualizar = atualizar;
		this.excluir = excluir;
	}

	/** Texto do registro na lista */
	protected abstract String descrever(T registro);

	/** Põe os campos da tela no painel, com adicionarCampo */
	protected abstract void adicionarCampos();

	/** Mostra o registro nos campos */
	protected abstract void mostrar(T registro);

	/** Passa os campos para o registro */
	protected abstract void preencher(T registro);

	/**
	 * The subclass constructor calls this, not the base constructor, so the subclass's own field
	 * initializers have run before adicionarCampos creates its components. The size is set before
	 * centering so the centered position uses 640x380. The content pane is built before limpar
	 * walks its fields.
	 */
	protected void initialize(String titulo) {
		setSize(640, 380);
		setResizable(false);
		setCenterDesktop();
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setTitle(titulo);
		setContentPane(getMainContainer());
		carregarRegistros();
		limpar();
	}

	/**
	 * Valid only while getPnCampos is running adicionarCampos, because pnCampos is used directly.
	 * Each call adds one MigLayout row: the label in the right-aligned column and the component
	 * stretched in the growing column, with wrap ending the row.
	 */
	protected void adicionarCampo(String rotulo, JComponent componente) {
		pnCampos.add(new JLabel(rotulo));
		pnCampos.add(componente, "wrap");
	}

	/**
	 * Registration order decides which empty field is reported first. Registering the same field
	 * again replaces its name but keeps its original position in the LinkedHashMap.
	 */
	protected void obrigatorio(JTextField campo, String nome) {
		obrigatorios.put(campo, nome);
	}

	private JPanel getMainContainer() {
		if (mainContainer == null) {
			mainContainer = new JPanel();
			mainContainer.setLayout(new BorderLayout());
			mainContainer.add(getSpRegistros(), BorderLayout.WEST);
			mainContainer.add(getPnCampos(), BorderLayout.CENTER);
			mainContainer.add(getPnBottom(), BorderLayout.SOUTH);
		}
		return mainContainer;
	}

	private JScrollPane getSpRegistros() {
		if (spRegistros == null) {
			spRegistros = new JScrollPane(getLsRegistros());
			spRegistros.setPreferredSize(new Dimension(230, 0));
			spRegistros.setBorder(new TitledBorder(null, "Cadastrados", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		}
		return spRegistros;
	}

	private JList getLsRegistros() {
		if (lsRegistros == null) {
			lsRegistros = new JList();
			lsRegistros.setName("lsRegistros");
			lsRegistros.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Adjusting events and index -1 are skipped. clearSelection in limpar produces -1, so
			// clearing the form does not put a record back into the fields.
			lsRegistros.addListSelectionListener(e -> {
				int indice = lsRegistros.getSelectedIndex();
				if (!e.getValueIsAdjusting() && indice >= 0) {
					registro = registros.get(indice);
					mostrar(registro);
				}
			});
		}
		return lsRegistros;
	}

	private JPanel getPnCampos() {
		if (pnCampos == null) {
			pnCampos = new JPanel();
			pnCampos.setLayout(new MigLayout("", "[right][grow,fill]", ""));
			pnCampos.setBorder(new TitledBorder(null, "Dados", TitledBorder.LEADING, TitledBorder.TOP, null, null));
			adicionarCampos();
		}
		return pnCampos;
	}

	private JPanel getPnBottom() {
		if (pnBottom == null) {
			pnBottom = new JPanel();
			// One row of four equal-width cells, one per button, in the order the buttons are
			// added.
			pnBottom.setLayout(new GridLayout(1, 4));
			pnBottom.setPreferredSize(new Dimension(0, 60));
			pnBottom.add(getBtNovo());
			pnBottom.add(getBtSalvar());
			pnBottom.add(getBtExcluir());
			pnBottom.add(getBtSair());
		}
		return pnBottom;
	}

	private JButton getBtNovo() {
		if (btNovo == null) {
			btNovo = new JButton();
			btNovo.setText("Novo");
			btNovo.setName("btNovo");
			btNovo.addActionListener(e -> limpar());
		}
		return btNovo;
	}

	private JButton getBtSalvar() {
		if (btSalvar == null) {
			btSalvar = new JButton();
			btSalvar.setText("Salvar");
			btSalvar.setName("btSalvar");
			btSalvar.setIcon(new ImageIcon(getClass().getResource("/images/btSalvar.png")));
			btSalvar.addActionListener(e -> salvarRegistro());
		}
		return btSalvar;
	}

	private JButton getBtExcluir() {
		if (btExcluir == null) {
			btExcluir = new JButton();
			btExcluir.setText("Excluir");
			btExcluir.setName("btExcluir");
			btExcluir.addActionListener(e -> excluirRegistro());
		}
		return btExcluir;
	}

	private JButton getBtSair() {
		if (btSair == null) {
			btSair = new JButton();
			btSair.setText("Sair");
			btSair.setName("btSair");
			btSair.setIcon(new ImageIcon(getClass().getResource("/images/btSair.png")));
			btSair.addActionListener(e -> dispose());
		}
		return btSair;
	}

	private void carregarRegistros() {
		registros = listar.get();
		DefaultListModel modelo = new DefaultListModel();
		for (T r : registros) {
			modelo.addElement(descrever(r));
		}
		getLsRegistros().setModel(modelo);
	}

	/** Campos vazios para um registro novo */
	private void limpar() {
		registro = null;
		getLsRegistros().clearSelection();
		// Only direct children of the field panel are reset. Labels are left alone, and each combo
		// box goes back to its first item.
		for (Component componente : getPnCampos().getComponents()) {
			if (componente instanceof JTextField) {
				((JTextField) componente).setText("");
			} else if (componente instanceof JComboBox) {
				((JComboBox) componente).setSelectedIndex(0);
			}
		}
	}

	private void salvarRegistro() {
		// Whitespace-only text counts as empty. The first empty field in registration order gets
		// the warning and the focus, and nothing is saved.
		for (Map.Entry<JTextField, String> campo : obrigatorios.entrySet()) {
			if (campo.getKey().getText().trim().isEmpty()) {
				JOptionPane.showMessageDialog(getThis(), "Preencha o campo " + campo.getValue() + "!", "Aviso", JOptionPane.WARNING_MESSAGE);
				campo.getKey().requestFocus();
				return;
			}
		}
		try {
			// With no selection, a blank record from novo is filled and inserted. Otherwise the
			// selected object itself is filled and passed to atualizar, so it is already changed
			// in memory before the update runs.
			T alvo = (registro == null) ? novo.get() : registro;
			preencher(alvo);
			if (registro == null) {
				criar.accept(alvo);
			} else {
				atualizar.accept(alvo);
			}
			// The list is reloaded before clearing, so the new or edited record appears with fresh
			// row indexes.
			carregarRegistros();
			limpar();
			JOptionPane.showMessageDialog(getThis(), "Registro salvo com sucesso!", "Informação", JOptionPane.INFORMATION_MESSAGE);
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(getThis(), "Erro ao salvar o registro: verifique os valores informados.", "Erro", JOptionPane.ERROR_MESSAGE);
			// After a failed save, the records are read again from listar. The list model and the
			// field contents are left as they were.
			registros = listar.get();
		}
	}

	private void excluirRegistro() {
		// Deleting needs a record picked from the list. After limpar or a save, registro is null
		// again.
		if (registro == null) {
			JOptionPane.showMessageDialog(getThis(), "Escolha na lista o registro a excluir.", "Aviso", JOptionPane.WARNING_MESSAGE);
			return;
		}
		if (JOptionPane.showConfirmDialog(getThis(), "Excluir " + descrever(registro) + "?", "Excluir", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
			return;
		}
		try {
			excluir.accept(registro);
			carregarRegistros();
			limpar();
			JOptionPane.showMessageDialog(getThis(), "Registro excluído com sucesso!", "Informação", JOptionPane.INFORMATION_MESSAGE);
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(getThis(), "Erro ao excluir o registro.", "Erro", JOptionPane.ERROR_MESSAGE);
		}
	}
}
