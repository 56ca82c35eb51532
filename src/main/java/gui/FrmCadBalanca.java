/*
 * Scale registration screen built on FrmCadPadrao. The constructor hands the base the Balanca
 * constructor and the BalancaFacade operations. The form supplies the fields, the text that names
 * each record, and the copying between a Balanca and the fields. mostrar and preencher use the
 * fields directly, so they rely on adicionarCampos having created them through the lazy getters.
 */
package gui;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import model.facade.BalancaFacade;
import model.pojo.Balanca;

public class FrmCadBalanca extends FrmCadPadrao<Balanca> {

	private static final long serialVersionUID = 1L;

	private JTextField tfDescricao = null;
	private JComboBox cbPortaCom = null;
	private JComboBox cbVelocidade = null;
	private JComboBox cbModelo = null;
	private JComboBox cbTipoBalanca = null;

	public FrmCadBalanca(Gravity gravity) {
		super(gravity, Balanca::new, BalancaFacade::listAll, BalancaFacade::create, BalancaFacade::update,
				BalancaFacade::delete);
		initialize("Cadastro de Balanças");
	}

	@Override
	protected String descrever(Balanca balanca) {
		return balanca.getDescricao();
	}

	@Override
	protected void adicionarCampos() {
		adicionarCampo("Descrição:", getTfDescricao());
		adicionarCampo("Porta COM:", getCbPortaCom());
		adicionarCampo("Velocidade:", getCbVelocidade());
		adicionarCampo("Modelo:", getCbModelo());
		adicionarCampo("Tipo de Balança:", getCbTipoBalanca());
	}

	@Override
	protected void mostrar(Balanca balanca) {
		tfDescricao.setText(balanca.getDescricao());
		cbPortaCom.setSelectedItem(balanca.getPortaCom());
		// The Velocidade items are strings, so the stored int is turned into text to match one. A
		// value that is not in the list leaves the selection unchanged.
		cbVelocidade.setSelectedItem(String.valueOf(balanca.getVelocidade()));
		// The model is stored as its index in the combo, which becomes digitos.
		cbModelo.setSelectedIndex(balanca.getDigitos());
		cbTipoBalanca.setSelectedIndex(balanca.getTipoBalanca());
	}

	@Override
	protected void preencher(Balanca balanca) {
		balanca.setDescricao(tfDescricao.getText());
		balanca.setPortaCom((String) cbPortaCom.getSelectedItem());
		// The selected speed must be a string of digits, or Integer.parseInt throws.
		balanca.setVelocidade(Integer.parseInt((String) cbVelocidade.getSelectedItem()));
		balanca.setDigitos(cbModelo.getSelectedIndex());
		// The type is kept as its position: 0 is Peso Total, 1 is Por Conjunto and 2 is Por Eixo.
		balanca.setTipoBalanca(cbTipoBalanca.getSelectedIndex());
	}

	private JTextField getTfDescricao() {
		if (tfDescricao == null) {
			tfDescricao = new JTextField();
		}
		return tfDescricao;
	}

	private JComboBox getCbPortaCom() {
		if (cbPortaCom == null) {
			cbPortaCom = new JComboBox(Constantes.getPortasCom());
		}
		return cbPortaCom;
	}

	private JComboBox getCbVelocidade() {
		if (cbVelocidade == null) {
			cbVelocidade = new JComboBox(Constantes.getVelocidade());
		}
		return cbVelocidade;
	}

	private JComboBox getCbModelo() {
		if (cbModelo == null) {
			cbModelo = new JComboBox();
			// A lista de modelos tem posições vazias no fim; a posição do modelo é o digitos da leitura serial
			for (String modelo : Constantes.getModelo()) {
				if (modelo != null) {
					cbModelo.addItem(modelo);
				}
			}
		}
		return cbModelo;
	}

	private JComboBox getCbTipoBalanca() {
		if (cbTipoBalanca == null) {
			cbTipoBalanca = new JComboBox(new String[] { "Peso Total", "Por Conjunto", "Por Eixo" });
		}
		return cbTipoBalanca;
	}
}
