/*
 * Client and supplier registration screen built on FrmCadPadrao. It hands the ClienteFacade
 * operations to the base screen, lays out seven fields, and copies them to and from a Cliente. It
 * also marks which fields are required according to the stored settings. The base screen handles
 * list selection, saving and deleting; this class only maps fields.
 */
package gui;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import model.facade.ClienteFacade;
import model.facade.ConfiguracaoFacade;
import model.pojo.Cliente;
import model.pojo.Configuracao;

public class FrmCadCliente extends FrmCadPadrao<Cliente> {

	private static final long serialVersionUID = 1L;

	private JTextField tfNome = null;
	private JComboBox cbClassificacao = null;
	private JTextField tfCpfCnpj = null;
	private JTextField tfRg = null;
	private JTextField tfEndereco = null;
	private JTextField tfTelefone = null;
	private JTextField tfEmail = null;

	public FrmCadCliente(Gravity gravity) {
		// Cliente::new supplies a blank record for Salvar when nothing is selected in the list.
		// The other references back the list, insert, update and delete calls.
		super(gravity, Cliente::new, ClienteFacade::listAll, ClienteFacade::create, ClienteFacade::update,
				ClienteFacade::delete);
		// This call must come before the obrigatorio calls below. It builds the field panel, which
		// creates the text fields through their getters, so registering them earlier would store
		// null keys. It runs after this class's field initializers, which would otherwise reset
		// the fields to null.
		initialize("Cadastro de Clientes e Fornecedores");

		// Campos obrigatórios conforme as Configurações
		Configuracao configuracao = new Configuracao();
		// Settings row 1 is read through ConfiguracaoFacade, and each nonzero flag adds its fields
		// to the required set. The CPF/CNPJ flag also makes RG required. Nome is required whatever
		// the settings say.
		configuracao.setId(1L);
		ConfiguracaoFacade.restore(configuracao);
		obrigatorio(tfNome, "Nome");
		if (configuracao.getCpf_cnpj() != 0) {
			obrigatorio(tfCpfCnpj, "CPF / CNPJ");
			obrigatorio(tfRg, "RG");
		}
		if (configuracao.getEndereco() != 0) {
			obrigatorio(tfEndereco, "Endereço");
		}
		if (configuracao.getTelefone() != 0) {
			obrigatorio(tfTelefone, "Telefone");
		}
		if (configuracao.getEmail() != 0) {
			obrigatorio(tfEmail, "E-mail");
		}
	}

	@Override
	protected String descrever(Cliente cliente) {
		// The list text is the name followed by the classification in parentheses; for example,
		// name ALFA with classification X shows as "ALFA (X)".
		return cliente.getNome() + " (" + cliente.getClassificacao() + ")";
	}

	@Override
	protected void adicionarCampos() {
		adicionarCampo("Nome:", getTfNome());
		adicionarCampo("Classificação:", getCbClassificacao());
		adicionarCampo("CPF / CNPJ:", getTfCpfCnpj());
		adicionarCampo("RG:", getTfRg());
		adicionarCampo("Endereço:", getTfEndereco());
		adicionarCampo("Telefone:", getTfTelefone());
		adicionarCampo("E-mail:", getTfEmail());
	}

	@Override
	protected void mostrar(Cliente cliente) {
		tfNome.setText(cliente.getNome());
		cbClassificacao.setSelectedItem(cliente.getClassificacao());
		tfCpfCnpj.setText(cliente.getCpfCnpj());
		tfRg.setText(cliente.getRg());
		tfEndereco.setText(cliente.getEndereco());
		tfTelefone.setText(cliente.getTelefone());
		tfEmail.setText(cliente.getEmail());
	}

	@Override
	protected void preencher(Cliente cliente) {
		cliente.setNome(tfNome.getText());
		// The cast assumes the items from Constantes.getClassificacao are Strings. Any other type
		// would throw here, inside the base screen's save try block, and the user would see its
		// error message.
		cliente.setClassificacao((String) cbClassificacao.getSelectedItem());
		cliente.setCpfCnpj(tfCpfCnpj.getText());
		cliente.setRg(tfRg.getText());
		cliente.setEndereco(tfEndereco.getText());
		cliente.setTelefone(tfTelefone.getText());
		cliente.setEmail(tfEmail.getText());
	}

	private JTextField getTfNome() {
		if (tfNome == null) {
			tfNome = new JTextField();
		}
		return tfNome;
	}

	private JComboBox getCbClassificacao() {
		if (cbClassificacao == null) {
			cbClassificacao = new JComboBox(Constantes.getClassificacao());
		}
		return cbClassificacao;
	}

	private JTextField getTfCpfCnpj() {
		if (tfCpfCnpj == null) {
			tfCpfCnpj = new JTextField();
		}
		return tfCpfCnpj;
	}

	private JTextField getTfRg() {
		if (tfRg == null) {
			tfRg = new JTextField();
		}
		return tfRg;
	}

	private JTextField getTfEndereco() {
		if (tfEndereco == null) {
			tfEndereco = new JTextField();
		}
		return tfEndereco;
	}

	private JTextField getTfTelefone() {
		if (tfTelefone == null) {
			tfTelefone = new JTextField();
		}
		return tfTelefone;
	}

	private JTextField getTfEmail() {
		if (tfEmail == null) {
			tfEmail = new JTextField();
		}
		return tfEmail;
	}
}
